package com.app.ecommerce.util;

import android.util.Log;

/**
 * Log wrapper: info lines only when debug is on (RuntimeData sets it from AppConfig.debug).
 */
public class MLog {
	/**
	 * Public and mutable. While it is false, i() drops its lines, but e() always logs.
	 */
	public static boolean debug = false;
	private static final String TAG = "EvroVel";

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		// String.valueOf turns a null message into "null" instead of passing null to Log.
		if (debug)
			Log.i(tag, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, String.valueOf(msg), tr);
	}
}
