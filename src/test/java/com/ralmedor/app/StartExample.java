package com.ralmedor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmedor.app.activity.SplashActivity;
import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.server.ContactsProvider;
import com.ralmedor.server.ShopServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, with Robolectric as the app's host: the server stand-in, the device's address book,
 * then SplashActivity and every screen that the app starts from it, until it stays on one. Prints
 * that screen and the texts on it. Not part of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer().start();
        ApiUrl.baseUrl = server.baseUrl();
        ContactsProvider.contacts.put("13800138000", "张三");
        ContactsProvider.contacts.put("13900139000", "李四");
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);

        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
