/*
 * Handles the buttons of a dialog that edits the user name. Button 0 closes the dialog. Button 2
 * sends a non-empty name to "/update_information", and UserNameUpdateCallback applies it and
 * closes the dialog on success. An empty name shows a toast and keeps the dialog open.
 */
package com.ralmedor.app.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.dialog.DialogClickListener;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.sync.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class UserNameDialogListener implements DialogClickListener
{
    final ProfileFragment activity;
    private final EditText nameInput;

    UserNameDialogListener(ProfileFragment profilefragment, EditText edittext)
    {
        activity = profilefragment;
        nameInput = edittext;
    }

    @Override
    public void onButtonClick(Dialog dialog, int i)
    {
                        // Button indexes other than 0 and 2 do nothing.
                        if (i == 0)
                        {
                            dialog.dismiss();
                        } else
                        if (i == 2)
                        {
                            String s = nameInput.getText().toString();
                            // The text is sent as typed; an empty field stops the request and
                            // keeps the dialog open.
                            if (!TextUtils.isEmpty(s))
                            {
                                String s1 = ApiUrl.buildUrl("/update_information");
                                JSONObject jsonobject = new JSONObject();
                                try
                                {
                                    jsonobject.put("sessionToken", LTWApplication.getUserId());
                                    jsonobject.put("userName", s);
                                }
                                catch (JSONException jsonexception)
                                {
                                    jsonexception.printStackTrace();
                                }
                                // The dialog is handed to the callback, so it stays open until the
                                // server accepts the new name, and remains open after an error.
                                ApiClient.post(s1, jsonobject, new UserNameUpdateCallback(this, activity.getActivity(), s, dialog), false, true);
                                return;
                            }
                            Toast.makeText(activity.getActivity(), R.string.please_input_your_name, Toast.LENGTH_SHORT).show();
                            return;
                        }
    }
}
