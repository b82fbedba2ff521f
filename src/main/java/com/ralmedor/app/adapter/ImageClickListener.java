package com.ralmedor.app.adapter;

import android.view.View;

import com.ralmedor.app.activity.ViewImageActivity;

/**
 * Opens ViewImageActivity with every URL, starting at the page that was clicked.
 */
class ImageClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	private final int position;

	ImageClickListener(ImagePagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		ViewImageActivity.start(adapter.context, adapter.imageUrls, position);
	}

}
