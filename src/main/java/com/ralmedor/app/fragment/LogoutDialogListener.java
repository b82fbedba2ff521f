/*
 * Handles the buttons of a logout confirmation dialog shown from ProfileFragment: any button
 * closes it, and button index 2 signs the user out.
 */
package com.ralmedor.app.fragment;

import android.app.Dialog;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.activity.LoginActivity;
import com.ralmedor.app.dialog.DialogClickListener;
import com.ralmedor.app.util.PreferenceStore;

class LogoutDialogListener implements DialogClickListener
{
    final ProfileFragment activity;

    LogoutDialogListener(ProfileFragment profilefragment)
    {
        activity = profilefragment;
    }

    @Override
    public void onButtonClick(Dialog dialog, int i)
    {
                        // Dismissal comes first, so the dialog closes whichever button was
                        // pressed.
                        dialog.dismiss();
                        if (i == 2)
                        {
                            // Starts login before finishing, while getActivity() still returns a
                            // usable host.
                            LoginActivity.start(activity.getActivity());
                            LTWApplication.getInstance().setUserInfo(null);
                            // Blank stored credentials replace the saved username and password.
                            PreferenceStore.setUsername(activity.getActivity(), "");
                            PreferenceStore.setPassword(activity.getActivity(), "");
                            activity.getActivity().finish();
                        }
    }
}
