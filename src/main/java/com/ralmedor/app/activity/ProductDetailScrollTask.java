package com.ralmedor.app.activity;

import android.view.View;

/**
 * Scrolls the product detail down to the comment box.
 */
class ProductDetailScrollTask implements Runnable {

	final ProductDetailActivity activity;

	ProductDetailScrollTask(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
