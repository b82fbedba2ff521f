/*
 * Cancels both register-flow requests held on the activity, verifyRequest and registerRequest,
 * each only when it is set and not already canceled.
 */
package com.ralmedor.app.activity;

import com.ralmedor.app.net.Cancellable;

class RegisterTaskCanceler implements Cancellable {

  final RegisterActivity activity;
  
  RegisterTaskCanceler(RegisterActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void cancel() {
    if (null != activity.verifyRequest && !activity.verifyRequest.isCanceled()) {
      activity.verifyRequest.cancel();
    }

    if (null != activity.registerRequest && !activity.registerRequest.isCanceled()) {
      activity.registerRequest.cancel();
    }

  }

}
