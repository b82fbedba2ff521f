/*
 * API callback with no behavior of its own. Both success and error go only to the base ApiCallback
 * handlers, and nothing on the activity is changed.
 */
package com.ralmedor.app.activity;

import android.content.Context;

import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONObject;

class ProductDetailEmptyCallback extends ApiCallback {

    ProductDetailEmptyCallback(ProductDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
    }

    final ProductDetailActivity activity;
}
