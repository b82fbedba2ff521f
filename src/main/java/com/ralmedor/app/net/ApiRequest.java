/*
 * Wraps one API call: the JSON parameters are encoded with MiscUtils.encodeBase64Rotated and sent
 * as the "data" field of a Volley ApiJsonRequest. ApiResponseListener and ApiErrorListener route
 * the outcome to the stored ApiCallback. Cancelling goes through the inner request, and retry only
 * notifies the callback.
 */
package com.ralmedor.app.net;

import com.android.volley.toolbox.JsonObjectRequest;
import com.ralmedor.app.util.MiscUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest
    implements Cancellable
{

    ApiCallback callback;
    private JsonObjectRequest request;
    private boolean showLoading;

    public ApiRequest(String url, JSONObject jsonobject, ApiCallback apicallback, boolean showLoading)
    {
        callback = apicallback;
        this.showLoading = showLoading;
        // The encoded payload is sent under a single "data" key
        JSONObject body = new JSONObject();
        try {
			// A failing put leaves the body empty, and the request is still built and sent.
			body.put("data", MiscUtils.encodeBase64Rotated(jsonobject.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
        request = new ApiJsonRequest(this, url, body, new ApiResponseListener(this), new ApiErrorListener(this));
        // Each attempt times out after 5000 ms, with one retry and a backoff multiplier of 1.0, so
        // the retry keeps the same timeout.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0F));
    }

    @Override
    public void cancel()
    {
        if(request != null)
            request.cancel();
    }

    public JsonObjectRequest getRequest()
    {
        return request;
    }

    public void retry()
    {
        // Only asks the callback to show its loading dialog with this request as the Cancellable;
        // it does not resend anything.
        if(callback != null)
            callback.onRetry(this);
    }
}
