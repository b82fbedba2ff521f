package com.ralmedor.app.dialog;

import android.content.DialogInterface;

/**
 * On cancel, asks the listener to stop and then forgets the current dialog.
 */
class WaitDialogCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface relatedDialog) {
        if (WaitDialog.current.getListener() != null) {
            WaitDialog.current.getListener().cancel();
        }
        WaitDialog.current = null;
    }
}
