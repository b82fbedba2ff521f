/*
 * Jumps the contact list to the first row under the letter touched on the side index bar.
 */
package com.ralmedor.app.activity;

import com.ralmedor.app.view.letterlistview.LetterSelectListener;

class InviteLetterSelectListener implements LetterSelectListener {

  final InviteContactActivity activity;
  
  InviteLetterSelectListener(InviteContactActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onTouchingLetter(String letter) {
    int position = activity.contactAdapter.getPositionForSection(
        letter.charAt(0));
    // A position of -1 means no contact falls under that letter, and the list stays where it is.
    if (-1 != position) {
      activity.listView.setSelection(position);
    }

  }

}
