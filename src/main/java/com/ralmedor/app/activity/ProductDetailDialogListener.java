package com.ralmedor.app.activity;

import android.app.Dialog;

import com.ralmedor.app.dialog.DialogClickListener;

/**
 * Button 0 only dismisses the dialog. Button 2 sets the shelf, passing true when dockType is 2. Button
 * 1 does nothing.
 */
class ProductDetailDialogListener implements DialogClickListener {

    ProductDetailDialogListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(Dialog dialog, int which) {
        if (0 == which) {
            dialog.dismiss();
        } else if (2 == which) {
            activity.setShelve(dialog, 2 == activity.dockType);
        }
    }

    final ProductDetailActivity activity;
}
