/*
 * Carries an API failure as a code, message and type; only the code can be read back.
 */
package com.ralmedor.app.net;

public class ApiError
{

    private int code;
    private String message;
    private int type;

    public ApiError()
    {
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int i)
    {
        code = i;
    }

    public void setMessage(String s)
    {
        message = s;
    }

    public void setType(int i)
    {
        type = i;
    }
}
