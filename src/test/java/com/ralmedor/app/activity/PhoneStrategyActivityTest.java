/*
 * Picks option three in PhoneStrategyActivity and saves it with the header's right text. It checks
 * the value 3 both in the app's stored user info and in a fresh /login reply from the server.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PhoneStrategyActivityTest extends ServerTestCase {

    @Test
    public void theChosenStrategyIsSavedAndKept() throws Exception {
        account("13800000070", "secret1", "Me");
        signIn("13800000070", "secret1");
        PhoneStrategyActivity activity = Robolectric.setupActivity(PhoneStrategyActivity.class);
        // Option one is checked before anything is picked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phone_strategy_check_one).getVisibility());
        activity.findViewById(R.id.phone_strategy_option_three).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.phone_strategy_check_one).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phone_strategy_check_three).getVisibility());
        activity.findViewById(R.id.fragment_header_right_text).performClick();
        // Saving is asynchronous, so the test waits for the activity to finish before reading the
        // stored value.
        await(activity::isFinishing);
        assertEquals(3, LTWApplication.getInstance().getUserInfo().getPhoneStrategy());
        // A new login reply shows the server kept the strategy, not just the app.
        assertEquals(3, call("/login", new JSONObject().put("phone", "13800000070").put("password", "secret1"))
                .getInt("phoneStrategy"));
    }
}
