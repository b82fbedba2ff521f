/*
 * Marks the publish form as changed whenever a checkbox or switch it listens to flips, in either
 * direction.
 */
package com.ralmedor.app.activity;

import android.widget.CompoundButton;

class PublishCheckedListener implements CompoundButton.OnCheckedChangeListener {

  final PublishProductActivity activity;

  PublishCheckedListener(PublishProductActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.contentChanged = true;
  }

}
