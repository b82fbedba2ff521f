/*
 * Interprets a successful HTTP reply from an ApiRequest. It reads "code" and "msg" from the
 * envelope. Code 0 decodes the "data" field with MiscUtils.decodeBase64Rotated and passes it to
 * onSuccess; any other code becomes an ApiError passed to onError. The exchange is logged
 * afterwards, and nothing happens without a callback.
 */
package com.ralmedor.app.net;

import com.android.volley.Response;
import com.ralmedor.app.util.EmptyHelper;
import com.ralmedor.app.util.MiscUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ApiResponseListener
    implements Response.Listener
{

    final ApiRequest apiRequest;

    ApiResponseListener(ApiRequest apirequest)
    {
        apiRequest = apirequest;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleResponse((JSONObject)obj);
    }
    
    public void handleResponse(JSONObject jsonobject)
    {
        // These defaults stand if parsing fails: a reply lacking "code" keeps 0 and takes the
        // success path, and one lacking "msg" logs an empty message.
        String s = "";
        int i = 0;
        try {
        	i = jsonobject.getInt("code");
			s = jsonobject.getString("msg");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
        if(apiRequest.callback != null)
        {
            apiRequest.callback.setErrorCode(i);
            // Code 0 means success; the payload is encoded under "data"
            if(i == 0)
            {
				try {
					// If the decoded text is not valid JSON, the undecoded envelope is passed to
					// onSuccess instead.
					jsonobject = new JSONObject(MiscUtils.decodeBase64Rotated(jsonobject.optString("data")));
				} catch (JSONException e) {
					e.printStackTrace();
				}
                apiRequest.callback.onSuccess(jsonobject);
            } else
            {
                ApiError apierror = new ApiError();
                // 2200 and 500 become type 0 errors without a message; any other nonzero code,
                // e.g. 1003, is type 1 and carries the server's "msg".
                if(i == 2200 || i == 500)
                {
                    apierror.setType(0);
                    apierror.setCode(i);
                } else
                {
                    apierror.setType(1);
                    apierror.setCode(i);
                    apierror.setMessage(s);
                }
                apiRequest.callback.setErrorCode(i);
                apiRequest.callback.onError(apierror);
            }
            StringBuilder stringbuilder = (new StringBuilder("Response: code:")).append(i).append(" msg:").append(s).append(" data:");
            String s1;
            // Logs the decoded payload on success and the envelope on error.
            if(jsonobject == null)
                s1 = "";
            else
                s1 = jsonobject.toString();
            EmptyHelper.log(ApiRequest.class, stringbuilder.append(s1).append("\n ").toString());
        }
    }
}
