/*
 * Reads and writes string values in a single private SharedPreferences file, always opened through
 * the application context.
 */
package com.evrovel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类 over one file of the app.
 */
public class SpUtils {

	private static final String NAME = "evrovel_sp";

	private static SharedPreferences getSp(Context context) {
		return context.getApplicationContext().getSharedPreferences(NAME,
				Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value) {
		// commit() writes synchronously, so the value is stored by the time this returns.
		getSp(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return getSp(context).getString(key, defValue);
	}
}
