/*
 * Reads and writes four values in one private SharedPreferences file named "ltw_prefs". Each
 * getter returns "" or 0 when its key was never written. Setters use apply, which updates the
 * in-memory values at once and writes to disk in the background, so a get right after a set
 * already sees the new value.
 */
package com.ralmedor.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved phone and password, the last system message read and the last launched version code.
 */
public class PreferenceStore {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("ltw_prefs", Context.MODE_PRIVATE);
	}

	public static String getUsername(Context context) {
		return prefs(context).getString("username", "");
	}

	public static void setUsername(Context context, String username) {
		prefs(context).edit().putString("username", username).apply();
	}

	public static String getPassword(Context context) {
		return prefs(context).getString("password", "");
	}

	public static void setPassword(Context context, String password) {
		prefs(context).edit().putString("password", password).apply();
	}

	public static String getReadSystemMsg(Context context) {
		return prefs(context).getString("readSystemMsg", "");
	}

	public static void setReadSystemMsg(Context context, String message) {
		prefs(context).edit().putString("readSystemMsg", message).apply();
	}

	public static int getLastLaunchVersionCode(Context context) {
		// 0 when nothing was stored yet, as on a first launch.
		return prefs(context).getInt("lastLaunchVersionCode", 0);
	}

	public static void setLastLaunchVersionCode(Context context, int versionCode) {
		prefs(context).edit().putInt("lastLaunchVersionCode", versionCode).apply();
	}
}
