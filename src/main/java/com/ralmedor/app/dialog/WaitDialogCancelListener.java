package com.ralmedor.app.dialog;

import android.content.DialogInterface;

/**
 * On cancel, asks the cancelled dialog's listener to stop and then forgets that dialog if it is
 * still the current one.
 */
class WaitDialogCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface relatedDialog) {
        WaitDialog dialog = (WaitDialog) relatedDialog;
        if (dialog.getListener() != null) {
            dialog.getListener().cancel();
        }
        if (WaitDialog.current == dialog) {
            WaitDialog.current = null;
        }
    }
}
