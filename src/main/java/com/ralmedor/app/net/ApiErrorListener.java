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
    public void onErrorResponse(VolleyError aa1)
    {
        // 2200 stands for a failure without any network response
        int i = 2200;
        if(aa1.networkResponse != null)
        {
            i = aa1.networkResponse.statusCode;
        } 
        

        String message = (new StringBuilder("Response: Error:")).append(aa1 != null ? (new StringBuilder("code:")).append(i).append("  msg:").append(aa1.getMessage()).toString(): "").append("\n ").toString();
        EmptyHelper.doNothing(com.ralmedor.app.net.ApiRequest.class, message);
        if(apiRequest.callback != null)
        {
            ApiError apierror = new ApiError();
            apierror.setType(0);
            apierror.setCode(i);
            apiRequest.callback.onError(apierror);
        }
    }
}
