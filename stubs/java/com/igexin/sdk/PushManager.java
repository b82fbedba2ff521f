/*
 * Stand-in for Getui push (not served): a push service that is started and delivers nothing.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public boolean initialize(Context context) {
        return true;
    }
}
