/*
 * Listens for a ProfileFragment dialog closing and then calls MiscUtils.getScreenWidth with the
 * fragment's host activity.
 */
package com.ralmedor.app.fragment;

import android.content.DialogInterface;

import com.ralmedor.app.util.MiscUtils;

class DialogDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    final ProfileFragment activity;

    DialogDismissListener(ProfileFragment profilefragment)
    {
        activity = profilefragment;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        MiscUtils.getScreenWidth(activity.getActivity());
    }
}
