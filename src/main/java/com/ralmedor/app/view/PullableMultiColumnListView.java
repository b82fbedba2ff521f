package com.ralmedor.app.view;

import android.content.Context;

/**
 * The multi-column list inside PullToRefreshMultiColumnListLayout.
 */
public class PullableMultiColumnListView extends com.b.a.a.a.m {

	public PullableMultiColumnListView(Context context) {
		super(context, null);
	}

	/** True when the list shows its first row at the top. */
	boolean isAtTop() {
		return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0);
	}
}
