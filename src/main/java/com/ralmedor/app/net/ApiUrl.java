/*
 * Builds API endpoint URLs by appending a path to a shared base URL.
 */
package com.ralmedor.app.net;

public class ApiUrl
{

    /**
     * Public and non-final, so any code can repoint every later buildUrl result.
     */
    public static String baseUrl = "https://shop-api.example";

    public ApiUrl()
    {
    }

    public static String buildUrl(String s)
    {
        // A null path yields null rather than the base URL alone.
        if(s == null)
            return null;
        else
            return (new StringBuilder(String.valueOf(baseUrl))).append(s).toString();
    }
}
