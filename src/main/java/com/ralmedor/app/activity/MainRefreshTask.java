/*
 * A Runnable that asks the main activity to check for system messages each time it runs.
 */
package com.ralmedor.app.activity;

class MainRefreshTask implements Runnable {

  final MainActivity activity;
  
  MainRefreshTask(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    activity.checkSystemMessage();
  }

}
