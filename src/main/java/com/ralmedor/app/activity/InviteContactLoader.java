/*
 * Loads every stored contact into the activity, fills in their sort letters and sorts them with
 * the activity's comparator. It then signals the activity's handler with what 1, which
 * InviteContactHandler turns into the list display.
 */
package com.ralmedor.app.activity;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.model.ContactInfo;

import java.util.Collections;

class InviteContactLoader implements Runnable {

  final InviteContactActivity activity;
  
  InviteContactLoader(InviteContactActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    activity.contacts =
        LTWApplication.getDatabase().queryAll(ContactInfo.class);
    activity.fillSortLetters();
    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

    Collections.sort(activity.contacts, activity.sortComparator);
    activity.handler.sendEmptyMessage(1);

  }

}
