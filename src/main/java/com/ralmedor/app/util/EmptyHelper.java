package com.ralmedor.app.util;

import com.litesuits.common.log.LiteLog;

public class EmptyHelper {

	/**
	 * Hands the caller's log text to LiteLog under the caller's class name.
	 */
	public static void log(Class<?> cls, String message) {
		LiteLog.d(cls.getSimpleName(), message);
	}
}
