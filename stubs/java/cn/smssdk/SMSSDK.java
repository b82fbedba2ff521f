/*
 * Stand-in for SMSSDK (not served): a verification-code service on this device. It makes a code
 * for a phone, reports event 2 and hands the code to the read listener as if the text message
 * had arrived; a submitted code is checked as event 3, with result -1 when it matches.
 */
package cn.smssdk;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();
    private static VerifyCodeReadListener readListener;

    public interface VerifyCodeReadListener {
        void onReadVerifyCode(String code);
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
        handler.onRegister();
    }

    public static void unregisterEventHandler(EventHandler handler) {
        if (handlers.remove(handler)) {
            handler.onUnregister();
        }
    }

    public static void setReadVerifyCodeListener(VerifyCodeReadListener listener) {
        readListener = listener;
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(country + phone, code);
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
        if (readListener != null) {
            readListener.onReadVerifyCode(code);
        }
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String expected = codes.get(country + phone);
        boolean matches = expected != null && expected.equals(code);
        if (matches) {
            codes.remove(country + phone);
        }
        afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, matches ? RESULT_COMPLETE : RESULT_ERROR, phone);
    }

    private static void afterEvent(int event, int result, Object data) {
        for (EventHandler handler : new ArrayList<EventHandler>(handlers)) {
            handler.afterEvent(event, result, data);
        }
    }
}
