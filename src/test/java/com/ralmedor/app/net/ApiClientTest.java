/*
 * Sends raw posts through ApiClient to the test server and checks which ApiCallback method
 * receives the outcome: a decoded JSONObject on success, or an ApiError with its code on a
 * rejected request or when no server answers.
 */
package com.ralmedor.app.net;

import static org.junit.Assert.assertEquals;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.sync.ApiClient;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;

public class ApiClientTest extends ServerTestCase {

    /**
     * Calls the base method first so its own handling still runs, then records the outcome for the
     * test to wait on.
     */
    static class Recorder extends ApiCallback {
        final AtomicReference<Object> result = new AtomicReference<Object>();

        Recorder() {
            super(LTWApplication.getInstance());
        }

        @Override
        public void onSuccess(JSONObject json) {
            super.onSuccess(json);
            result.set(json);
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            result.set(error);
        }
    }

    @Test
    public void successReachesOnSuccessDecodedAndAnErrorCodeReachesOnError() throws Exception {
        Recorder ok = new Recorder();
        ApiClient.post(ApiUrl.buildUrl("/register"),
                new JSONObject().put("phone", "13800000001").put("password", "secret1"), ok, false, false);
        await(() -> ok.result.get() != null);
        assertEquals("13800000001", ((JSONObject) ok.result.get()).getString("phone"));

        Recorder failed = new Recorder();
        // "none" is not a token the server issued, and the test expects that rejection to arrive
        // as code 2204.
        ApiClient.post(ApiUrl.buildUrl("/get_friend"), new JSONObject().put("sessionToken", "none"), failed,
                false, false);
        await(() -> failed.result.get() != null);
        assertEquals(2204, ((ApiError) failed.result.get()).getCode());
    }

    @Test
    public void noReplyIsCode2200() throws Exception {
        Recorder failed = new Recorder();
        // With the server stopped nothing answers, and ApiClient is expected to report that
        // through onError as 2200.
        server.stop();
        ApiClient.post(ApiUrl.buildUrl("/login"), new JSONObject(), failed, false, false);
        await(() -> failed.result.get() != null);
        assertEquals(2200, ((ApiError) failed.result.get()).getCode());
    }
}
