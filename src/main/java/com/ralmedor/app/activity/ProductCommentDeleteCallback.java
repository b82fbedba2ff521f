/*
 * Handles the reply to a comment delete request: on failure it shows an error toast, and on
 * success it removes the comment at the stored list position and redraws the list and its empty
 * view.
 */
package com.ralmedor.app.activity;

import android.content.Context;

import com.ralmedor.app.error.ErrorToast;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONObject;

class ProductCommentDeleteCallback extends ApiCallback {

    ProductCommentDeleteCallback(ProductDetailActivity activity, Context context,
                                 int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        ErrorToast.showErrorToast(activity, error.getCode());
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        // Removes by index, so position must still point at the deleted comment when the reply
        // arrives.
        activity.comments.remove(position);
        activity.listView.refresh();
        activity.updateEmptyView();
    }

    final ProductDetailActivity activity;
    private final int position;

}
