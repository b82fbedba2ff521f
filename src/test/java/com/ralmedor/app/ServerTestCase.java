/*
 * Gives each Robolectric test its own ShopServer, points ApiUrl.baseUrl at it, and resets static
 * state before registering ContactsProvider as the device's address book. Subclasses seed data
 * with account and call, which post straight to the server over HTTP. They sign the app in with
 * signIn and wait on the app's asynchronous work with await, which pumps the main looper until a
 * condition holds. Every helper reads server or ApiUrl.baseUrl, so startServer must have run
 * before any of them is used.
 */
package com.ralmedor.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.ContactsContract;

import com.ralmedor.app.net.ApiUrl;
import com.ralmedor.app.sync.ContactLoader;
import com.ralmedor.app.util.MiscUtils;
import com.ralmedor.server.ContactsProvider;
import com.ralmedor.server.ShopServer;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the server stand-in for each test, points the app at it and gives the device an empty
 * address book.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    /**
     * Recreated by startServer before every test and stopped by stopServer after it, so server
     * data does not carry from one test to the next.
     */
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer().start();
        // Set before any app code runs, so every request the app under test makes goes to this
        // test's server.
        ApiUrl.baseUrl = server.baseUrl();
        // The contacts map, the ContactLoader instance and MobclickAgent.configParams are static
        // and outlive a single test, so they are reset here before each one.
        ContactsProvider.contacts.clear();
        ContactLoader.resetInstance();
        MobclickAgent.configParams.clear();
        // Registered after the map is cleared, under the standard contacts authority, so the app's
        // contact queries reach an empty address book.
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock milliseconds: 10000 ms is ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs tasks already posted to the main looper, such as callbacks handed back from
            // other threads. The short sleep gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and check after the loop means a condition met on the final pass still
        // passes. Otherwise the assert fails the test with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Posts to the server as the app does, and returns the reply's decoded data. */
    protected JSONObject call(String path, JSONObject request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // This is the wire format. The request's JSON text is encoded with
            // MiscUtils.encodeBase64Rotated and wrapped as {"data": encoded}, and the reply's data
            // field is decoded the same way below.
            String body = new JSONObject().put("data", MiscUtils.encodeBase64Rotated(request.toString())).toString();
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(bytes);
        }
        JSONObject reply = new JSONObject(bytes.toString("UTF-8"));
        // Any code other than 0 throws with the whole reply, so the server's error shows up in the
        // test failure. Only a reply with code 0 gets its data decoded.
        if (reply.getInt("code") != 0) {
            throw new IllegalStateException(reply.toString());
        }
        return new JSONObject(MiscUtils.decodeBase64Rotated(reply.getString("data")));
    }

    /** Clicks the button or text with this text in the latest dialog. */
    protected static void clickInDialog(String text) {
        android.view.View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<android.view.View>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches case-insensitively on containment, so only exact matches
        // are kept: "OK" would otherwise also match "Book". The cast assumes every match is a
        // TextView.
        found.removeIf(v -> !text.equals(((android.widget.TextView) v).getText().toString()));
        assertTrue("no " + text, !found.isEmpty());
        // Clicks the first exact match. The idle lets click handlers posted to the main looper run
        // before the caller continues.
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the app in through its own AccountApi, as the login screen does. */
    protected void signIn(String phone, String password) throws Exception {
        // A one-element array lets the anonymous listener set the flag, because captured locals
        // must be effectively final.
        boolean[] done = new boolean[1];
        com.ralmedor.app.login.AccountApi.login(LTWApplication.getInstance(), phone, password, "dev", "",
                new com.ralmedor.app.login.LoginListener() {
                    @Override
                    public void onSuccess(String response) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(int code) {
                        throw new AssertionError("login failed " + code);
                    }
                });
        await(() -> done[0]);
    }

    /** Creates an account with a name and returns its session token. */
    protected String account(String phone, String password, String name) throws Exception {
        // Registration returns the session token, and update_information needs that token. That is
        // why the name can only be set after the account exists.
        String token = call("/register", new JSONObject().put("phone", phone).put("password", password))
                .getString("sessionToken");
        call("/update_information", new JSONObject().put("sessionToken", token).put("userName", name));
        return token;
    }
}
