/*
 * Callback for an API request made during registration. On success it calls register with the
 * stored phone and password and an empty code. On failure it closes the wait dialog and shows the
 * toast for the error code.
 */
package com.ralmedor.app.activity;

import android.content.Context;

import com.ralmedor.app.dialog.WaitDialog;
import com.ralmedor.app.error.ErrorToast;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONObject;

class RegisterRequest extends ApiCallback {

  final RegisterActivity activity;
  
  private final String phone;
  private final String password;
  
  RegisterRequest(RegisterActivity activity, 
      Context context, String phone, String password) {
    super(context);
    
    this.activity = activity;
    this.phone = phone;
    this.password = password;
  }
  
  @Override
  public void onError(ApiError error) {
    super.onError(error);

    WaitDialog.dismissCurrent();
    ErrorToast.showErrorToast(activity.activity, error.getCode());
  }

  @Override
  public void onSuccess(JSONObject json) {
    super.onSuccess(json);

    activity.register(phone, password, "");
  }

}
