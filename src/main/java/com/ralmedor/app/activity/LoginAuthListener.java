/*
 * Handles the login result. Errors close the wait dialog and show a message. Success marks the
 * activity's result OK and starts the phone upload, whose outcome LoginAuthResultListener handles.
 */
package com.ralmedor.app.activity;

import android.app.Activity;
import android.widget.Toast;

import com.ralmedor.app.R;
import com.ralmedor.app.dialog.WaitDialog;
import com.ralmedor.app.error.ErrorToast;
import com.ralmedor.app.login.AccountApi;
import com.ralmedor.app.login.LoginListener;

class LoginAuthListener implements LoginListener {

  final LoginActivity activity;
  
  LoginAuthListener(LoginActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(int code) {
    WaitDialog.dismissCurrent();

    if (10004 == code) {
      Toast.makeText(
          activity, R.string.msg_upload_failed_retry, Toast.LENGTH_LONG).show();
      // For code 10004 the saved phone is also cleared; other codes keep it.
      activity.savedPhone = null;
    } else {
      ErrorToast.showErrorToast(activity, code);
    }

  }

  @Override
  public void onSuccess(String response) {
    activity.setResult(Activity.RESULT_OK);

    // Stored as pendingTask so LoginTaskCanceler can cancel the upload.
    activity.pendingTask =
        AccountApi.uploadPhones(activity, true, new LoginAuthResultListener(this));
  }

}
