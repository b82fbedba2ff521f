/*
 * Forwards SMS SDK event results to the activity's handler as numbered messages, and logs register
 * and unregister calls.
 */
package com.ralmedor.app.activity;

import cn.smssdk.EventHandler;

import com.ralmedor.app.util.EmptyHelper;

class RegisterSmsEventHandler extends EventHandler {

  final RegisterActivity activity;
  
  RegisterSmsEventHandler(RegisterActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void afterEvent(int event, int result, Object data) {
    super.afterEvent(event, result, data);

    // a result of -1 means the SMS event completed
    if (event == 3) {
      // For event 3, a result of -1 sends 3, which submits the form, and any other result sends 4.
      // For event 2, -1 sends 1 and any other result sends 2. Other events send nothing.
      activity.handler.sendEmptyMessage(-1 != result ? 4 : 3);
    } else if (event == 2) {
      activity.handler.sendEmptyMessage(-1 == result ? 1 : 2);
    }
  }

  @Override
  public void onRegister() {
    super.onRegister();
    EmptyHelper.log(getClass(), "onRegister");
  }

  @Override
  public void onUnregister() {
    super.onUnregister();
    EmptyHelper.log(getClass(), "onUnregister");
  }

}
