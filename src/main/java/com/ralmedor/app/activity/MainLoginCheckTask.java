/*
 * Implements a.a.a.g so that a user with no phone number lands on a specific tab of the main
 * screen. The phone is read from the application's user info each time a() runs, and a null phone
 * counts as empty.
 */
package com.ralmedor.app.activity;

import android.text.TextUtils;

import com.ralmedor.app.LTWApplication;

class MainLoginCheckTask implements a.a.a.g {

  final MainActivity activity;
  
  MainLoginCheckTask(MainActivity activity) {
    this.activity = activity;
  }
  
  // switches to tab 2 when no phone is set
  @Override
  public void a() {
    if (TextUtils.isEmpty(LTWApplication.getInstance().getUserInfo().getPhone())) {
    	activity.selectTab(2);
    }
  }

}
