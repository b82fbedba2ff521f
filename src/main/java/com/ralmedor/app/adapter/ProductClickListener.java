package com.ralmedor.app.adapter;

import android.view.View;

import com.ralmedor.app.activity.FriendProductDockActivity;
import com.ralmedor.app.model.UserProfile;

/**
 * Opens FriendProductDockActivity for the profile bound when the row was drawn.
 */
class ProductClickListener implements View.OnClickListener {
	final ProductListAdapter adapter;
	private final UserProfile profile;

	ProductClickListener(ProductListAdapter adapter, UserProfile profile) {
		this.adapter = adapter;
		this.profile = profile;
	}

	@Override
	public void onClick(View view) {
		FriendProductDockActivity.start(adapter.context, profile);
	}

}
