/*
 * Runs one signed-in session of MainActivity against the test server and walks the profile tab
 * from start to end. The name dialog must refuse a blank entry, then save a filled one both
 * locally and on the server. Each menu item must show its toast or start its activity, and logout
 * must end the session. Every step relies on the state the step before it left, so their order
 * matters.
 */
package com.ralmedor.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.activity.AboutActivity;
import com.ralmedor.app.activity.LoginActivity;
import com.ralmedor.app.activity.MainActivity;
import com.ralmedor.app.activity.PhoneStrategyActivity;
import com.ralmedor.app.util.MiscUtils;
import com.ralmedor.app.util.PreferenceStore;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileFragmentTest extends ServerTestCase {

    /**
     * Pops the next started intent from Robolectric's record for this activity and returns its
     * target class name, so each call consumes exactly one start.
     */
    private static String started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theNameIsAskedForSetAndShownThenTheItemsWorkAndLogoutSignsOut() throws Exception {
        // With the third argument empty, the greeting is expected to end with the phone number, as
        // the first assertion checks.
        account("13800000060", "secret1", "");
        signIn("13800000060", "secret1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView name = (TextView) activity.findViewById(R.id.user_name_text);
        assertEquals(MiscUtils.getGreeting(activity) + "13800000060", name.getText().toString());

        activity.findViewById(R.id.tab_profile).performClick();
        // Runs the main-looper tasks posted with delays of up to 1100 ms, so anything they add to
        // the window exists before the clicks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view's last child is looked up again for each click, because the first click
        // can change which view is on top.
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        // The field is kept from here on, so the blank confirm must leave this same dialog open
        // for the field to be filled afterwards.
        EditText edit = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_edit);
        clickInDialog(activity.getString(R.string.confirm));
        assertEquals(activity.getString(R.string.please_input_your_name), ShadowToast.getTextOfLatestToast());
        edit.setText("小明");
        clickInDialog(activity.getString(R.string.confirm));
        // The new name arrives asynchronously, so the test waits until the application's user
        // record carries it before reading the greeting.
        await(() -> "小明".equals(LTWApplication.getInstance().getUserInfo().getUserName()));
        assertEquals(MiscUtils.getGreeting(activity) + "小明", name.getText().toString());
        assertEquals("小明", call("/login", new JSONObject().put("phone", "13800000060").put("password", "secret1"))
                .getString("userName"));

        activity.findViewById(R.id.products).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rate).performClick();
        // The started intent carries the real one in EXTRA_INTENT, as Intent.createChooser does,
        // so the market link and share text are read from the inner intent.
        Intent rate = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://details?id=com.ralmedor.app", rate.getDataString());
        activity.findViewById(R.id.share_app).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.default_share_text), share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), started(activity));
        activity.findViewById(R.id.strategy_item).performClick();
        assertEquals(PhoneStrategyActivity.class.getName(), started(activity));

        activity.findViewById(R.id.logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok_button).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertNull(LTWApplication.getInstance().getUserInfo());
        assertEquals("", PreferenceStore.getPassword(activity));
        assertTrue(activity.isFinishing());
    }
}
