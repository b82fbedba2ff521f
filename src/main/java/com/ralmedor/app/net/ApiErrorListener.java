/*
 * Turns a Volley transport failure into an ApiError for the request's callback. The code is the
 * HTTP status when a response exists, otherwise 2200, and the error is logged before the callback
 * is told.
 */
package com.ralmedor.app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralmedor.app.util.EmptyHelper;

class ApiErrorListener implements Response.ErrorListener
{

    final ApiRequest apiRequest;

    ApiErrorListener(ApiRequest apirequest)
    {
        apiRequest = apirequest;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // 2200 stands for a failure without any network response
        int code = 2200;
        if(error.networkResponse != null)
        {
            // e.g. a 404 reply gives code 404, while a timeout with no response keeps 2200.
            code = error.networkResponse.statusCode;
        } 
        

        String message = (new StringBuilder("Response: Error:")).append(error != null ? (new StringBuilder("code:")).append(code).append("  msg:").append(error.getMessage()).toString(): "").append("\n ").toString();
        EmptyHelper.log(ApiRequest.class, message);
        if(apiRequest.callback != null)
        {
            ApiError apierror = new ApiError();
            // Type 0 marks a failure without a server message, matching how ApiResponseListener
            // treats 2200 and 500.
            apierror.setType(0);
            apierror.setCode(code);
            apiRequest.callback.onError(apierror);
        }
    }
}
