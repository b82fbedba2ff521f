/*
 * Starts activities and system screens: explicit activity launches with optional extras, the
 * in-app web page, mail, SMS, the dialer and a share chooser, and reads the app's version from its
 * own package info. Each launch calls startActivity on the given context.
 */
package com.ralmedor.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.activity.WebActivity;

public class IntentHelper {

	public static void startActivity(Context context, Class<?> cls) {
		startActivity(context, cls, null);
	}

	public static void startActivity(Context context, Class<?> cls, Bundle extras) {
		Intent intent = new Intent(context, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}

	/**
	 * The app's own package is always installed, so NameNotFoundException is rethrown unchecked
	 * rather than handled.
	 */
	private static PackageInfo getPackageInfo() {
		LTWApplication app = LTWApplication.getInstance();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getVersionName() {
		return getPackageInfo().versionName;
	}

	public static int getVersionCode() {
		return getPackageInfo().versionCode;
	}

	public static void openUrl(Context context, String url) {
		Bundle extras = new Bundle();
		// The page address travels in the "url" extra.
		extras.putString("url", url);
		startActivity(context, WebActivity.class, extras);
	}

	public static void sendEmail(Context context, String address) {
		// ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		context.startActivity(intent);
	}

	public static void sendSms(Context context, String phone, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		// "sms_body" is the extra that SMS apps read as the prefilled message.
		intent.putExtra("sms_body", text);
		context.startActivity(intent);
	}

	public static void dial(Context context, String phone) {
		// ACTION_DIAL only fills in the number; the user places the call, so no call permission is
		// needed.
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	public static void shareText(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// A null title leaves the chooser with its default title.
		context.startActivity(Intent.createChooser(intent, null));
	}
}
