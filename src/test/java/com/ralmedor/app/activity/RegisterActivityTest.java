/*
 * Exercises RegisterActivity in both modes picked by the isRegister extra: signing up a new phone
 * and resetting an existing account's password. Each test types into the phone, code and password
 * fields, taps get-code and then submit. It expects the activity to finish and start MainActivity.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ServerTestCase {

    /**
     * true opens sign-up mode and false opens password-reset mode.
     */
    private RegisterActivity open(boolean isRegister) {
        Intent intent = new Intent(LTWApplication.getInstance(), RegisterActivity.class).putExtra("isRegister", isRegister);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theCodeCountsDownAWrongCodeFailsAndTheRightOneSignsUp() throws Exception {
        RegisterActivity activity = open(true);
        type(activity, R.id.register_phone, "13800000020");
        TextView getCode = (TextView) activity.findViewById(R.id.register_get_code);
        // Requesting a code starts a 60-second countdown in the button text and disables the
        // button; one second of main looper time moves it to "59秒后重新获取".
        getCode.performClick();
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", getCode.getText().toString());
        // After the request the code field holds the received four-character code, which the test
        // reads back for later use.
        String code = ((EditText) activity.findViewById(R.id.register_code)).getText().toString();
        assertEquals(4, code.length());

        // The wrong code is picked to differ from the real one: "0000", or "1111" when the real
        // code is "0000".
        type(activity, R.id.register_code, code.equals("0000") ? "1111" : "0000");
        type(activity, R.id.register_password, "secret1");
        activity.findViewById(R.id.register_submit).performClick();
        // Idling the main looper lets the failed check post its msg_send_msg_failed toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.msg_send_msg_failed), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.register_code, code);
        activity.findViewById(R.id.register_submit).performClick();
        await(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After sign-up the application's user info holds the registered phone.
        assertEquals("13800000020", LTWApplication.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void aResetPasswordSignsInWithTheNewOne() throws Exception {
        account("13800000021", "oldpass1", "Me");
        RegisterActivity activity = open(false);
        type(activity, R.id.register_phone, "13800000021");
        // The code field is left as the get-code request fills it, so only the new password is
        // typed.
        activity.findViewById(R.id.register_get_code).performClick();
        type(activity, R.id.register_password, "newpass1");
        activity.findViewById(R.id.register_submit).performClick();
        await(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logging in through /login with the new password shows that the reset reached the server.
        call("/login", new JSONObject().put("phone", "13800000021").put("password", "newpass1"));
    }
}
