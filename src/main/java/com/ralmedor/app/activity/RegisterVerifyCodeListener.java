/*
 * Fills the code field with a verification code read by the SMS SDK. If the field view is not set,
 * it does nothing.
 */
package com.ralmedor.app.activity;

import cn.smssdk.SMSSDK.VerifyCodeReadListener;

class RegisterVerifyCodeListener implements VerifyCodeReadListener {

  final RegisterActivity activity;
  
  RegisterVerifyCodeListener(RegisterActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onReadVerifyCode(String code) {
    if (null != activity.codeEdit) {
      activity.codeEdit.setText(code);
    }

  }

}
