package com.litesuits.common.log;

import android.util.Log;

public final class LiteLog {
    /** logs are on/off.*/
    public static boolean enabled = true;
    private static String TAG = "Log";

    /**
     * Each method logs only while enabled is true and msg is non-null; otherwise Log is skipped
     * and -1 is returned.
     */
    public static int v(String tag, String msg) {
        return enabled && msg != null ? Log.v(tag, msg) : -1;
    }

    public static int d(String tag, String msg) {
        return enabled && msg != null ? Log.d(tag, msg) : -1;
    }

    public static int i(String tag, String msg) {
        return enabled && msg != null ? Log.i(tag, msg) : -1;
    }

    public static int w(String tag, String msg) {
        return enabled && msg != null ? Log.w(tag, msg) : -1;
    }

    public static int e(String tag, String msg) {
        return enabled && msg != null ? Log.e(tag, msg) : -1;
    }
}
