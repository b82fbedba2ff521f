/*
 * Handles the reply to a vote request. It sets voteEnabled back to true after every reply, success
 * or error, and ignores the reply's contents.
 */
package com.ralmedor.app.activity;

import android.content.Context;

import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONObject;

class ProductDetailFlagCallback extends ApiCallback {

    ProductDetailFlagCallback(ProductDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        activity.voteEnabled = true;
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        activity.voteEnabled = true;
    }

    final ProductDetailActivity activity;

}
