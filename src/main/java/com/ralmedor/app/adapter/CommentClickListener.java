/*
 * Row click handler that CommentAdapter creates on each bind. It reads the adapter's listener at
 * click time, so when no listener is set the tap is simply ignored.
 */
package com.ralmedor.app.adapter;

import android.view.View;

import com.ralmedor.app.model.RegionInfo;

class CommentClickListener implements View.OnClickListener {
	private final RegionInfo  comment;
	private final int position;

	CommentClickListener(CommentAdapter adapter, RegionInfo  comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onCommentClick(comment, position);
		}
	}

	final CommentAdapter adapter;
}
