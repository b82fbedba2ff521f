/*
 * Shows one friend's products. start() packs the UserProfile into the intent extras under "owner",
 * and onCreate reads it back before building the title and a ProductListFragment constructed with
 * 3 and that owner.
 */
package com.ralmedor.app.activity;

import android.content.Context;
import android.os.Bundle;

import com.ralmedor.app.BaseActivity;
import com.ralmedor.app.R;
import com.ralmedor.app.fragment.ProductListFragment;
import com.ralmedor.app.model.UserProfile;
import com.ralmedor.app.util.IntentHelper;

public class FriendProductDockActivity extends BaseActivity {

	private UserProfile owner;

	public static void start(Context context, UserProfile owner) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("owner", owner);
		IntentHelper.startActivity(context, FriendProductDockActivity.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the title is built, because the next line dereferences owner.
		loadOwner();
		setTitleText(owner.getName() + getString(R.string.friend_products));
		replaceFragment(new ProductListFragment(3, owner));
	}

	private void loadOwner() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			owner = (UserProfile) bundle.getSerializable("owner");
		}
	}
}
