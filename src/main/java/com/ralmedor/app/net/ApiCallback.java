/*
 * Base callback for API requests that optionally manages a wait dialog. Subclasses override
 * onSuccess and onError and call super first, so the dialog is dismissed before their own
 * handling. showLoading starts false, so no dialog is touched unless setShowLoading(true) was
 * called.
 */
package com.ralmedor.app.net;

import android.content.Context;

import com.ralmedor.app.dialog.WaitDialog;

import org.json.JSONObject;

public class ApiCallback
{

    private Context context;
    protected int errorCode;
    private boolean showLoading;

    public ApiCallback(Context context1)
    {
        context = context1;
    }

    public void onError(ApiError apierror)
    {
        if(showLoading)
            WaitDialog.dismissCurrent();
    }

    public void onFinish()
    {
        if(showLoading)
            WaitDialog.dismissCurrent();
    }

    /**
     * Shows the loading dialog with the request as its Cancellable, so the dialog can cancel it.
     */
    public void onRetry(Cancellable cancellable)
    {
        if(showLoading)
            WaitDialog.showLoading(context, null, cancellable);
    }

    public void onSuccess(JSONObject jsonobject)
    {
        if(showLoading)
            WaitDialog.dismissCurrent();
    }

    /**
     * Filled by ApiResponseListener with the response's "code" before onSuccess or onError runs.
     */
    public void setErrorCode(int i)
    {
        errorCode = i;
    }

    public void setShowLoading(boolean flag)
    {
        showLoading = flag;
    }
}
