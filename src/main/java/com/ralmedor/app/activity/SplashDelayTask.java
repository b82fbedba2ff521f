package com.ralmedor.app.activity;

class SplashDelayTask implements Runnable {

  final SplashActivity activity;
  
  SplashDelayTask(SplashActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    activity.guideShown = true;

    // A state of 0 means auth is still pending, and the auth listeners open the next screen later.
    if (activity.needsLogin || activity.loginState != 0) {
      boolean editPassword = activity.needsLogin;
      // States 2 and 3 also need password edit.
      if (!editPassword) {
        editPassword = 2 == activity.loginState
            || 3 == activity.loginState;
      }

      activity.openNextScreen(editPassword);
    }

  }

}
