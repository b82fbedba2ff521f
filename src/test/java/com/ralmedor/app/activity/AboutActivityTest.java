/*
 * Opens AboutActivity and checks the version line. It then checks that the website button starts
 * WebActivity, whose WebView loads the intent's url extra, and that the email button opens a
 * mailto address taken from the aboutEmail config param.
 */
package com.ralmedor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensTheWebsiteAndTheEmail() {
        // Set before the activity is created; the mailto assert below expects exactly this
        // address.
        MobclickAgent.configParams.put("aboutEmail", "help@example.com");
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("有货 1.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());

        activity.findViewById(R.id.button_website).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The WebView is the first child of the sliding_menu_controlled container, and the URL it
        // last loaded must equal the url extra that AboutActivity passed.
        assertEquals(web.getStringExtra("url"), shadowOf((android.webkit.WebView) ((android.view.ViewGroup)
                page.findViewById(R.id.sliding_menu_controlled)).getChildAt(0)).getLastLoadedUrl());

        activity.findViewById(R.id.button_email).performClick();
        assertEquals("mailto:help@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        // configParams is static, and this class does not extend ServerTestCase, so nothing else
        // clears the value for later tests.
        MobclickAgent.configParams.clear();
    }
}
