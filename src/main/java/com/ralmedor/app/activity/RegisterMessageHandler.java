/*
 * Turns the numbered messages sent by RegisterSmsEventHandler into actions on the register
 * activity. Messages 1 and 2 show verification success or failure toasts. Message 3 registers or
 * resets the password with the form values. Message 4 closes the wait dialog and reports a send
 * failure.
 */
package com.ralmedor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralmedor.app.R;
import com.ralmedor.app.dialog.WaitDialog;

class RegisterMessageHandler extends Handler {

  final RegisterActivity activity;
  
  RegisterMessageHandler(RegisterActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    switch (msg.what) {
    case 1:
      Toast.makeText(
          activity, R.string.msg_verify_success, Toast.LENGTH_LONG).show();
      break;
    case 2:
      Toast.makeText(
          activity, R.string.msg_verify_failed, Toast.LENGTH_LONG).show();
      break;
    case 3:
      // Each field falls back to an empty string when its view is null.
      String phone = activity.phoneEdit == null ? "" : activity.phoneEdit.getText()
          .toString();
      String code = activity.codeEdit == null ? "" : activity.codeEdit.getText()
          .toString();
      String password = activity.passwordEdit == null ? "" : activity.passwordEdit
          .getText().toString();

      // isRegister chooses between the two flows; a password reset is called without the code.
      if (activity.isRegister) {
        activity.register(phone, password, code);
      } else {
        activity.resetPassword(phone, password);
      }
      break;
    case 4:
      WaitDialog.dismissCurrent();
      Toast.makeText(
          activity, R.string.msg_send_msg_failed, Toast.LENGTH_LONG).show();
      break;
    default:
      break;
    }

  }

}
