/*
 * Button handler for a product detail dialog. It dismisses the dialog only for the center button,
 * index 1; presses on the left or right button do nothing.
 */
package com.ralmedor.app.activity;

import android.app.Dialog;

import com.ralmedor.app.dialog.DialogClickListener;

class ProductDetailCancelListener implements DialogClickListener {

    ProductDetailCancelListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(Dialog dialog, int which) {
        if (1 == which) {
            dialog.dismiss();
        }
    }

    final ProductDetailActivity activity;
}
