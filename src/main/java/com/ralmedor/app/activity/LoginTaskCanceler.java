/*
 * Cancels the login request and the follow-up phone upload, each only when it is present and not
 * already canceled.
 */
package com.ralmedor.app.activity;

import com.ralmedor.app.net.Cancellable;

class LoginTaskCanceler implements Cancellable {

  final LoginActivity activity;
  
  LoginTaskCanceler(LoginActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void cancel() {
    if (null != activity.loginTask && !activity.loginTask.isCanceled()) {
      activity.loginTask.cancel();
    }

    if (null != activity.pendingTask && !activity.pendingTask.isCanceled()) {
      activity.pendingTask.cancel();
    }
  }

}
