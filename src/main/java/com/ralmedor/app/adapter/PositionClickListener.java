package com.ralmedor.app.adapter;

import android.view.View;

/**
 * Reports the bound row position. It is only created when the adapter's itemListener is non-null.
 */
class PositionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final int position;

	PositionClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.itemListener.onItemClick(position);
	}

}
