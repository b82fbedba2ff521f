package com.ralmedor.app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralmedor.app.R;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MiscUtils {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * The protocol's encoding: Base64 of the UTF-8 text, then each letter rotated by 13 places.
	 */
	public static String encodeBase64Rotated(String text) {
		return rotate(Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP));
	}

	public static String decodeBase64Rotated(String text) {
		return new String(Base64.decode(rotate(text), Base64.NO_WRAP), UTF_8);
	}

	/**
	 * Rotates A-Z and a-z by 13 places, so that applying it twice gives the text back.
	 */
	private static String rotate(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			if (c >= 'A' && c <= 'Z') {
				chars[i] = (char) ('A' + (c - 'A' + 13) % 26);
			} else if (c >= 'a' && c <= 'z') {
				chars[i] = (char) ('a' + (c - 'a' + 13) % 26);
			}
		}
		return new String(chars);
	}

	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void showKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * "刚刚" under a minute, then minutes, hours and days ago; a week or more gives the date.
	 */
	public static String formatRelativeTime(long time) {
		long minutes = (System.currentTimeMillis() - time) / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		} else if (minutes < 7 * 24 * 60) {
			return minutes / (24 * 60) + "天前";
		}
		return new SimpleDateFormat("yyyy-M-d").format(new Date(time));
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/**
	 * The greeting for the hour of the day: morning until noon, afternoon until 18:00, then
	 * evening.
	 */
	public static String getGreeting(Context context) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int resId = hour < 12 ? R.string.suffix_good_morning
				: hour < 18 ? R.string.suffix_good_afternoon : R.string.suffix_good_night;
		return context.getString(resId);
	}
}
