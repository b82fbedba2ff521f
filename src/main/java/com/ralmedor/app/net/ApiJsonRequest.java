/*
 * Volley JSON request used by ApiRequest that decodes the raw body itself and tells the
 * ApiRequest's callback when it is cancelled. Parsing reads the bytes as UTF-8 into a JSONObject.
 * Any failure becomes a ParseError, which Volley hands to ApiErrorListener.
 */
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

    ApiJsonRequest(ApiRequest apirequest, String url, JSONObject jsonobject, Listener listener, ErrorListener errorListener)
    {
        super(url, jsonobject, listener, errorListener);
        apiRequest = apirequest;
    }

    @Override
    public void cancel()
    {
        // Calls onFinish on cancel so a showing wait dialog is dismissed even though no response
        // will arrive.
        super.cancel();
        if(apiRequest.callback != null)
            apiRequest.callback.onFinish();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response)
    {
        Response result;
        try
        {
            // The charset is fixed to UTF-8 rather than taken from the response headers; cache
            // headers are still parsed for Volley's cache entry.
            result = Response.success(new JSONObject(new String(response.data, "UTF-8")), HttpHeaderParser.parseCacheHeaders(response));
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            result = Response.error(new ParseError(unsupportedencodingexception));
        }
        catch(Exception exception)
        {
            // Malformed JSON lands here; the ParseError carries no network response, so
            // ApiErrorListener reports code 2200.
            return Response.error(new ParseError(exception));
        }
        return result;
    }
}
