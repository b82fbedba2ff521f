/*
 * Fills in and submits LoginActivity four times. The first three tries are refused: a short phone
 * number, a password with disallowed characters, and a wrong password. The fourth try checks that
 * the app starts MainActivity and stores the registered friend found in the uploaded address book.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.model.ContactInfo;
import com.ralmedor.server.ContactsProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTestCase {

    /**
     * Idling after the click runs handlers posted to the main looper. That is enough for the
     * checks made before any request is sent, but not for replies from the server.
     */
    private void login(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.button_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aShortPhoneAndAWrongPasswordAreRefusedAndTheRightOneUploadsTheContacts() throws Exception {
        account("13800000080", "secret1", "Me");
        account("13800000081", "secret1", "Friend");
        ContactsProvider.contacts.put("13800000081", "老朋友");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        // Ten digits, one short of the eleven in the registered number, gets the invalid-phone
        // toast.
        login(activity, "1380000008", "secret1");
        assertEquals(activity.getString(R.string.warning_phone_invalid), ShadowToast.getTextOfLatestToast());
        login(activity, "13800000080", "s_e-c");
        // The field drops the "_" and "-" from "s_e-c", leaving "sec". The invalid-password toast
        // then follows.
        assertEquals("sec", ((EditText) activity.findViewById(R.id.input_password)).getText().toString());
        assertEquals(activity.getString(R.string.warning_password_invalid), ShadowToast.getTextOfLatestToast());
        login(activity, "13800000080", "wrong1");
        // A wrong password is only refused after a round trip to the server, so the toast is
        // awaited instead of asserted at once.
        await(() -> activity.getString(R.string.error_login_failed).equals(ShadowToast.getTextOfLatestToast()));

        login(activity, "13800000080", "secret1");
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The only address book entry is 13800000081, the second account created in this test,
        // which is expected to carry user id "2".
        ContactInfo friend = LTWApplication.getDatabase().queryAll(ContactInfo.class).get(0);
        assertEquals("2", friend.getUserId());
    }
}
