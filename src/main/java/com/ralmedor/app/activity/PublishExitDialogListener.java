/*
 * Handles the exit-confirmation dialog. Button 2 closes the dialog and finishes the publish
 * activity, button 0 only closes the dialog, and any other value does nothing.
 */
package com.ralmedor.app.activity;

import android.app.Dialog;

import com.ralmedor.app.dialog.DialogClickListener;

class PublishExitDialogListener implements DialogClickListener {

  final PublishProductActivity activity;
  
  PublishExitDialogListener(PublishProductActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onButtonClick(Dialog dialog, int which) {
    if (2 == which) {
      dialog.dismiss();
      activity.finish();
    } else if (0 == which) {
      dialog.dismiss();
    }

  }

}
