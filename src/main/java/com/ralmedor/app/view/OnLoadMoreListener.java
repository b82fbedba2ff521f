package com.ralmedor.app.view;

/**
 * Hears the list reaching its end while loading more is on.
 */
public interface OnLoadMoreListener {

	void onLoadMore();
}
