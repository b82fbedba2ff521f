/*
 * Completes a user-name update: on success it stores the new name in the application's user info,
 * refreshes ProfileFragment's display and closes the dialog. On error it shows a toast chosen by
 * the error code.
 */
package com.ralmedor.app.fragment;

import android.app.Dialog;
import android.content.Context;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.error.ErrorToast;
import com.ralmedor.app.net.ApiCallback;
import com.ralmedor.app.net.ApiError;

import org.json.JSONObject;

class UserNameUpdateCallback extends ApiCallback
{
    final UserNameDialogListener parent;
    private final Dialog dialog;
    private final String userName;

    UserNameUpdateCallback(UserNameDialogListener usernamedialoglistener, Context context, String s, Dialog dialog1)
    {
        super(context);
        parent = usernamedialoglistener;
        userName = s;
        dialog = dialog1;
    }

    @Override
    public void onError(ApiError apierror)
    {
        super.onError(apierror);
        // The dialog is left open on failure so the user can retry.
        ErrorToast.showErrorToast(parent.activity.getActivity(), apierror.getCode());
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        super.onSuccess(jsonobject);
        // Local state changes only after the server confirms, so a failed request leaves the old
        // name in place.
        LTWApplication.getInstance().getUserInfo().setUserName(userName);
        parent.activity.updateNameDisplay();
        dialog.dismiss();
    }
}
