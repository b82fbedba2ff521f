package com.ralmedor.app.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

	/**
	 * The app's external cache, where the camera can write, else its internal cache.
	 */
	public static File getCacheDirectory(Context context) {
		File dir = context.getExternalCacheDir();
		return dir != null ? dir : context.getCacheDir();
	}
}
