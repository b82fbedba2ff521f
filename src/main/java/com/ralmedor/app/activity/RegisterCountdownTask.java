/*
 * Runs once per second to show a countdown on the verify-code button. The button is disabled while
 * time remains and restored when time runs out.
 */
package com.ralmedor.app.activity;

import com.ralmedor.app.R;

class RegisterCountdownTask implements Runnable {

  final RegisterActivity activity;
  
  RegisterCountdownTask(RegisterActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    // When time is up the button text is reset, but the button turns green and is re-enabled only
    // if the phone field holds exactly 11 characters.
    if (activity.countdownSeconds <= 0) {
      activity.getCodeButton.setText(R.string.btn_verify_code);

      String phone = activity.phoneEdit.getText().toString();
      int length = phone.length();
      if (11 == length) {
        activity.getCodeButton.setTextColor(
            activity.getResources().getColor(R.color.text_green));
        activity.getCodeButton.setEnabled(true);
      }
    } else {
      activity.getCodeButton.setText(
          activity.getString(R.string.btn_verify_code_time, activity.countdownSeconds));
      activity.getCodeButton.setTextColor(
          activity.getResources().getColor(R.color.text_light));
      activity.getCodeButton.setEnabled(false);

      // The task reposts itself through activity.countdownTask, so the countdown continues only
      // while that field refers to this task.
      activity.getCodeButton.postDelayed(
          activity.countdownTask, 1000L);
    }

    // The decrement runs after the display in both branches. Starting from 2, the button shows 2,
    // then 1, then resets, which leaves the count at -1.
    activity.countdownSeconds -= 1;

  }

}
