/*
 * Receives the message that InviteContactLoader sends once contacts are loaded and sorted, then
 * sets up the list adapter, the empty-text visibility and the content view on the activity. The
 * activity is held weakly, so a message that arrives after the activity is gone is dropped.
 */
package com.ralmedor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralmedor.app.adapter.InviteContactAdapter;

import java.lang.ref.WeakReference;

class InviteContactHandler extends Handler {

  private final WeakReference activityRef;

  public InviteContactHandler(InviteContactActivity activity) {
    activityRef = new WeakReference(activity);
  }

  @Override
  public void handleMessage(Message msg) {
    InviteContactActivity activity = (InviteContactActivity) activityRef.get();
    if (null != activity) {
      if (1 == msg.what) {
        activity.contactAdapter = new InviteContactAdapter(
            activity, activity.contacts, activity);
        activity.listView.setAdapter(activity.contactAdapter);

        activity.emptyText.setVisibility(
            null == activity.contacts || activity.contacts.isEmpty() ? 
                View.VISIBLE : View.INVISIBLE);
        activity.showContent();
      }
    }

  }

}
