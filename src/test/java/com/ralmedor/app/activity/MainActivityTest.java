/*
 * Signs in and opens MainActivity to check the tabs, the header title, and the header plus button,
 * whose target changes with the tab. It also checks that back must be pressed twice to finish. A
 * second test sets a systemMessage config param and checks that the message dialog shows after a
 * delay and the guide overlay leaves on a tap. A fresh MainActivity is then checked to show no new
 * dialog.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTestCase {

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.header_title_textview)).getText().toString();
    }

    @Test
    public void theTabsTheHeaderPlusAndBackTwiceToLeave() throws Exception {
        account("13800000050", "secret1", "Me");
        signIn("13800000050", "secret1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tab_my_products)).getText().toString());
        assertEquals(activity.getString(R.string.app_name), title(activity));
        // One button changes with the tab. On the first tab it starts PublishProductActivity, on
        // the friends tab it starts InviteContactActivity, and on the profile tab it is hidden.
        View plus = activity.findViewById(R.id.fragment_header_right_button);
        plus.performClick();
        assertEquals(PublishProductActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tab_friends).performClick();
        // The friends tab is page 1 of the main pager.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.main_pager)).getCurrentItem());
        assertEquals(activity.getString(R.string.friends), title(activity));
        plus.performClick();
        assertEquals(InviteContactActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tab_profile).performClick();
        // assertNotEquals accepts either INVISIBLE or GONE.
        assertNotEquals(View.VISIBLE, plus.getVisibility());

        // The first back press only shows the toast. The second, with no looper time passed in
        // between, finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSystemMessageShowsOnceAndTheGuideOverlayGoesOnATap() throws Exception {
        account("13800000051", "secret1", "Me");
        signIn("13800000051", "secret1");
        // Set before the activity is created, so the activity can pick the message up.
        MobclickAgent.configParams.put("systemMessage", "周末维护");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The dialog is not shown at once. Advancing the main looper's clock by 1100 ms runs the
        // delayed task that shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("周末维护", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_context)).getText().toString());

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay is the last child added to the decor view, and one tap removes it from its
        // parent.
        View overlay = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(overlay instanceof a.a.a.b_2);
        overlay.performClick();
        assertEquals(null, overlay.getParent());

        // After dismissing, a second MainActivity with the same config param should not show the
        // message again, so the latest dialog stays the dismissed one.
        ShadowDialog.getLatestDialog().dismiss();
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
