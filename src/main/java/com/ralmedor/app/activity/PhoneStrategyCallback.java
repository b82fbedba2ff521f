/*
 * Handles the reply to a phone strategy change: on failure it shows an error toast for the reply's
 * code, and on success it stores the activity's chosen strategy in the shared user info and closes
 * the activity.
 */
package com.ralmedor.app.activity;

import android.content.Context;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.error.ErrorToast;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONObject;

class PhoneStrategyCallback extends ApiCallback {

    PhoneStrategyCallback(PhoneStrategyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        super.onError(error);
        ErrorToast.showErrorToast(activity.activity, error.getCode());
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        // The strategy is read from the activity when the reply arrives, so it must still hold the
        // value that was sent.
        LTWApplication.getInstance().getUserInfo().setPhoneStrategy(activity.strategy);
        activity.finish();
    }

    final PhoneStrategyActivity activity;
}
