package com.ralmedor.app.view;

/**
 * Hears a pull to refresh.
 */
public interface LoadMoreListener {

	void onRefresh();
}
