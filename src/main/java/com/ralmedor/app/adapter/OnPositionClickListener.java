package com.ralmedor.app.adapter;

/**
 * Called with the row position when an order's detail area is clicked.
 */
public interface OnPositionClickListener {
	public void onItemClick(int position);
}
