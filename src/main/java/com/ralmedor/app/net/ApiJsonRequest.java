package com.ralmedor.app.net;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class ApiJsonRequest extends JsonObjectRequest
{

    final ApiRequest apiRequest;

    ApiJsonRequest(ApiRequest apirequest, String s, JSONObject jsonobject, Listener v, ErrorListener u1)
    {
        super(s, jsonobject, v, u1);
        apiRequest = apirequest;
    }

    @Override
    public void cancel()
    {
        super.cancel();
        if(apiRequest.callback != null)
            apiRequest.callback.onFinish();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse m)
    {
        Response t1;
        try
        {
            t1 = Response.success(new JSONObject(new String(m.data, "UTF-8")), HttpHeaderParser.parseCacheHeaders(m));
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            t1 = Response.error(new ParseError(unsupportedencodingexception));
        }
        catch(Exception exception)
        {
            return Response.error(new ParseError(exception));
        }
        return t1;
    }
}
