/*
 * Handles the reply to a posted comment. On success it builds a local comment from the current
 * user's phone, the reply target, the edit box text and the server's commentId, and appends it to
 * the activity's list. It then closes the comment panel and clears the reply target, text and
 * hint.
 */
package com.ralmedor.app.activity;

import android.content.Context;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.error.ErrorToast;
import com.ralmedor.app.model.RegionInfo;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

class ProductCommentSubmitCallback extends ApiCallback {

    ProductCommentSubmitCallback(ProductDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        ErrorToast.showErrorToast(activity, error.getCode());
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        RegionInfo my = new RegionInfo();
        my.setFromPhone(LTWApplication.getInstance().getUserInfo().getPhone());
        my.setToPhone(activity.replyTo);
        my.setToName(activity.replyToName);
        // The content is taken from the edit box at reply time, which works because the box is
        // only cleared further down, after the add.
        my.setContent(activity.commentEdit.getText().toString());
        try {
            // If the reply has no commentId, a toast with code 2201 is shown and nothing is added;
            // the panel, reply target and typed text stay as they were.
            my.setCommentId(response.getString("commentId"));
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorToast.showErrorToast(activity, 2201);
            return;
        }
        activity.comments.add(my);
        activity.listView.refresh();
        activity.updateEmptyView();
        activity.toggleCommentPanel(false);
        activity.replyTo = "";
        activity.replyToName = "";
        activity.commentEdit.setText("");
        activity.commentEdit.setHint("");
    }

    final ProductDetailActivity activity;
}
