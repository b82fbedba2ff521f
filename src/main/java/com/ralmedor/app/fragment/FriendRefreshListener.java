/*
 * Connects the pull-to-refresh layout to the friend list: a() reloads friends as a non-initial
 * load, and b() does nothing.
 */
package com.ralmedor.app.fragment;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

class FriendRefreshListener implements com.jingchen.pulltorefresh.e {

	final FriendListFragment fragment;

	FriendRefreshListener(final FriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PullToRefreshLayout pullView) {
		fragment.loadFriends(false);
	}

	@Override
	public void b(PullToRefreshLayout pullView) {
	}
}
