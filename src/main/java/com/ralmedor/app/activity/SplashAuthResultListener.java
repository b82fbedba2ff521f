/*
 * Completes the splash login after the phone upload. Either outcome sets loginState to 1, so the
 * next screen opens without the password-edit step; a failure only adds a toast.
 */
package com.ralmedor.app.activity;

import android.widget.Toast;

import com.ralmedor.app.R;
import com.ralmedor.app.login.PhoneUploadListener;

class SplashAuthResultListener implements PhoneUploadListener {

  final SplashAuthListener parent;
  
  SplashAuthResultListener(SplashAuthListener parent) {
    this.parent = parent;
  }
  
  @Override
  public void onUploaded() {
    parent.activity.loginState = 1;

    // Opens the next screen now if the delay is over; otherwise SplashDelayTask opens it.
    if (parent.activity.guideShown) {
      parent.activity.openNextScreen(false);
    }
  }

  @Override
  public void onError(int code) {
    Toast.makeText(
        parent.activity, parent.activity.getString(R.string.msg_upload_failed), Toast.LENGTH_SHORT)
        .show();
    parent.activity.loginState = 1;

    if (parent.activity.guideShown) {
      parent.activity.openNextScreen(false);
    }
  }

}
