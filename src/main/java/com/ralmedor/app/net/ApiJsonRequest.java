package com.ralmedor.app.net;

import com.a.a.a.j;
import com.a.a.a.n;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.a.a.u_2;
import com.a.a.v;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class ApiJsonRequest extends n
{

    final ApiRequest apiRequest;

    ApiJsonRequest(ApiRequest apirequest, String s, JSONObject jsonobject, v v, u_2 u1)
    {
        super(s, jsonobject, v, u1);
        apiRequest = apirequest;
    }

    @Override
    public void f()
    {
        super.f();
        if(apiRequest.callback != null)
            apiRequest.callback.onFinish();
    }

    @Override
    protected t a(m m)
    {
        t t1;
        try
        {
            t1 = t.a(new JSONObject(new String(m.b, "UTF-8")), j.a(m));
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            t1 = t.a(new o(unsupportedencodingexception));
        }
        catch(Exception exception)
        {
            return t.a(new o(exception));
        }
        return t1;
    }
}
