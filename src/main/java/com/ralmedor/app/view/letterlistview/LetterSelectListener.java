package com.ralmedor.app.view.letterlistview;

/**
 * Hears the letter that a touch on the SideBar chose.
 */
public interface LetterSelectListener {

	void onTouchingLetter(String letter);
}
