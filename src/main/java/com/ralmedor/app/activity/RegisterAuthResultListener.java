/*
 * Ends registration once the phone upload is over. Success and failure both close the wait dialog,
 * open MainActivity and finish the register activity. Failure also shows a toast with the code in
 * brackets, for example "(500)" after the upload-failed text.
 */
package com.ralmedor.app.activity;

import android.widget.Toast;

import com.ralmedor.app.R;
import com.ralmedor.app.dialog.WaitDialog;
import com.ralmedor.app.login.PhoneUploadListener;
import com.ralmedor.app.util.IntentHelper;

class RegisterAuthResultListener implements PhoneUploadListener {

  final RegisterAuthListener parent;

  RegisterAuthResultListener(RegisterAuthListener parent) {
    this.parent = parent;
  }

  @Override
  public void onUploaded() {
    WaitDialog.dismissCurrent();
    IntentHelper.startActivity(parent.activity, MainActivity.class);

    parent.activity.finish();
  }

  @Override
  public void onError(int code) {
    WaitDialog.dismissCurrent();
    Toast.makeText(
        parent.activity,
        new StringBuilder(parent.activity.getString(R.string.msg_upload_failed))
            .append("(")
            .append(code)
            .append(")")
            .toString(), Toast.LENGTH_SHORT
    ).show();
    IntentHelper.startActivity(parent.activity, MainActivity.class);

    parent.activity.finish();
  }

}
