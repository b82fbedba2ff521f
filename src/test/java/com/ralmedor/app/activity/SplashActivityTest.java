/*
 * Covers the launch paths of SplashActivity: a first launch that shows a swipeable guide, and
 * later launches that sign in with the username and password saved in PreferenceStore. The last
 * launch version code stored in PreferenceStore decides between them. launchedBefore sets it to
 * the current version, so the guide is skipped. Timing is driven by idling the main looper for
 * fixed spans and by polling loginState.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.R;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.util.IntentHelper;
import com.ralmedor.app.util.PreferenceStore;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends ServerTestCase {

    /**
     * Sends down, move and up at a fixed y from x 300 to x 10, a leftward drag that turns one
     * guide page.
     */
    private static void swipeLeft(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void firstLaunchPagesThroughTheGuideThenNeedsLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        View container = splash.findViewById(R.id.parallax_container);
        View start = splash.findViewById(R.id.guide_start_btn);
        // The start button's parent stays GONE until the last guide page, and becomes VISIBLE
        // after two swipes.
        assertEquals(View.GONE, ((View) start.getParent()).getVisibility());
        swipeLeft(container);
        swipeLeft(container);
        assertEquals(View.VISIBLE, ((View) start.getParent()).getVisibility());
        start.performClick();
        // Tapping start stores the current version code as the last launch and restarts
        // SplashActivity with a new intent.
        assertEquals(IntentHelper.getVersionCode(), PreferenceStore.getLastLaunchVersionCode(splash));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // With no saved account, 600 ms of main looper time is enough for the relaunched splash to
        // open LoginActivity and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** A version launched before, with an account saved. */
    private static LTWApplication launchedBefore(String phone, String password) {
        LTWApplication app = LTWApplication.getInstance();
        PreferenceStore.setLastLaunchVersionCode(app, IntentHelper.getVersionCode());
        PreferenceStore.setUsername(app, phone);
        PreferenceStore.setPassword(app, password);
        return app;
    }

    @Test
    public void aLaterLaunchSignsInWithTheSavedAccount() throws Exception {
        account("13800000010", "secret1", "Me");
        LTWApplication app = launchedBefore("13800000010", "secret1");

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // loginState reaches 1 once the saved account signs in; the 1600 ms idle then lets the
        // delayed move to MainActivity run.
        await(() -> splash.loginState == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The user name comes from the server account, "Me".
        assertEquals("Me", app.getUserInfo().getUserName());
    }

    @Test
    public void aSavedPasswordThatNoLongerWorksLeadsToTheLoginScreen() throws Exception {
        account("13800000011", "secret1", "Me");
        // The saved password differs from the account's, so the automatic sign-in fails.
        launchedBefore("13800000011", "changed1");

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // loginState 2 marks the failed sign-in, which shows the auto_login_failed toast and later
        // moves to LoginActivity.
        await(() -> splash.loginState == 2);
        assertEquals(splash.getString(R.string.auto_login_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
