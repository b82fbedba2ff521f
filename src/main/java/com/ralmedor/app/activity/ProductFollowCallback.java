/*
 * Handles the reply to a shelve or unshelve request. On error it only shows a toast, and the
 * confirming dialog stays open. On success it closes that dialog, flags both shelf lists in the
 * shared settings for reload, and updates the activity's dockType and action button label.
 */
package com.ralmedor.app.activity;

import android.app.Dialog;
import android.content.Context;

import com.ralmedor.app.R;
import com.ralmedor.app.error.ErrorToast;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;
import com.ralmedor.app.settings.AppSettings;

import org.json.JSONObject;

/**
 * Applies a shelve or unshelve result. dockType becomes 1 after shelving and 2 after unshelving,
 * and the action button label is chosen from dockType.
 */
class ProductFollowCallback extends ApiCallback {

    ProductFollowCallback(ProductDetailActivity activity, Context context,
                          Dialog dialog,
                          boolean shelve) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
        this.shelve = shelve;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        ErrorToast.showErrorToast(activity, error.getCode());
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        dialog.dismiss();
        // Both reload flags are set whichever way the product moved.
        AppSettings.getInstance().reloadOffShelf = true;
        AppSettings.getInstance().reloadOnShelf = true;
        if (shelve) {
            activity.dockType = 1;
        } else {
            activity.dockType = 2;
        }
        // For example, shelve true gives dockType 1 and the down_from_dock label, while false
        // gives dockType 2 and the re_up_to_dock label.
        activity.actionButton.setText(1 == activity.dockType ? R.string.down_from_dock : R.string.re_up_to_dock);
    }

    final ProductDetailActivity activity;
    private final Dialog dialog;
    private final boolean shelve;

}
