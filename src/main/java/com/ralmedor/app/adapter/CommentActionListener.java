/*
 * Callbacks that a CommentAdapter row forwards a tap or long press to, along with the comment and
 * its list position.
 */
package com.ralmedor.app.adapter;

import com.ralmedor.app.model.RegionInfo;

public interface CommentActionListener {

	public void onCommentClick(RegionInfo  comment, int position);
	public void onCommentLongClick(RegionInfo comment, int position);
}
