package com.app.ecommerce.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own key-value store over one SharedPreferences file. A missing string reads as "",
 * a missing number as 0 and a missing flag as false.
 */
public class SPManager {
	private static final String NAME = "sp_manager";
	private static SPManager _instance = null;

	private SharedPreferences sp;

	private SPManager(Context context) {
		// The application context is used so the singleton never holds on to an activity.
		sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static SPManager getInstance(Context context) {
		// Lazy setup without locking. Once the instance exists, later context arguments are
		// ignored.
		if (_instance == null) {
			_instance = new SPManager(context);
		}
		return _instance;
	}

	public String getString(String key) {
		return sp.getString(key, "");
	}

	public void putString(String key, String value) {
		// commit writes to disk synchronously on the calling thread.
		sp.edit().putString(key, value).commit();
	}

	public int getInt(String key) {
		return sp.getInt(key, 0);
	}

	public boolean getBoolean(String key) {
		return sp.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}
}
