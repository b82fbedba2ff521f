/*
 * Scrolls the friend list to the first row of the letter touched on the side bar.
 */
package com.ralmedor.app.fragment;

import com.ralmedor.app.view.letterlistview.LetterSelectListener;

class FriendLetterListener implements LetterSelectListener {

	final FriendListFragment fragment;

	FriendLetterListener(final FriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTouchingLetter(String s) {
		// 该字母首次出现的位置
		int position = fragment.adapter.getPositionForSection(s.charAt(0));
		// -1 means no contact is in that letter's section, so the list stays where it is.
		if (position != -1) {
			fragment.listView.setSelection(position);
		}
	}
}
