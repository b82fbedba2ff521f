/*
 * Handles the splash screen's automatic login. An error records a failure state and shows a toast.
 * Success starts a phone upload that SplashAuthResultListener completes.
 */
package com.ralmedor.app.activity;

import android.widget.Toast;

import com.ralmedor.app.R;
import com.ralmedor.app.login.AccountApi;
import com.ralmedor.app.login.LoginListener;

class SplashAuthListener implements LoginListener {

  final SplashActivity activity;
  
  SplashAuthListener(SplashActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(int code) {
    // loginState is 3 for code 10004 and 2 for other errors; SplashDelayTask reads both as
    // needing password edit.
    if (10004 == code) {
      activity.loginState = 3;
      Toast.makeText(
          activity, R.string.msg_upload_failed_retry, Toast.LENGTH_LONG).show();
    } else {
      activity.loginState = 2;
      Toast.makeText(
          activity, activity.getString(R.string.auto_login_failed), Toast.LENGTH_SHORT)
          .show();
    }

    // The next screen opens here only if SplashDelayTask has already set guideShown. Otherwise
    // SplashDelayTask opens it later by reading loginState.
    if (activity.guideShown) {
      activity.openNextScreen(true);
    }

  }

  @Override
  public void onSuccess(String response) {
    AccountApi.uploadPhones(activity, false, new SplashAuthResultListener(this));
  }

}
