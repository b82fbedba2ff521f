/*
 * Row long-press handler that CommentAdapter creates on each bind. When a listener is set, it
 * vibrates for 25 ms and then reports the comment and position. Without one it returns false,
 * leaving the press unconsumed.
 */
package com.ralmedor.app.adapter;

import android.os.Vibrator;
import android.view.View;

import com.ralmedor.app.model.RegionInfo;

class CommentLongClickListener implements View.OnLongClickListener {
	private final RegionInfo comment;
	private final int position;

	CommentLongClickListener(CommentAdapter adapter, RegionInfo comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		if (adapter.listener != null) {
			((Vibrator) adapter.context.getSystemService("vibrator")).vibrate(25L);
			adapter.listener.onCommentLongClick(comment, position);
			// Consumed, so the row's click listener does not also fire when the finger lifts.
			return true;
		}
		return false;
	}

	final CommentAdapter adapter;
}
