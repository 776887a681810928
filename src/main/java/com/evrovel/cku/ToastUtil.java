package com.evrovel.cku;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类: a new toast replaces the one still showing instead of queueing behind it.
 */
public class ToastUtil {

	private static Toast sToast;

	public static void showShort(Context context, CharSequence message) {
		show(context, message, Toast.LENGTH_SHORT);
	}

	public static void showShort(Context context, int resId) {
		if (context != null) {
			show(context, context.getText(resId), Toast.LENGTH_SHORT);
		}
	}

	public static void showLong(Context context, CharSequence message) {
		show(context, message, Toast.LENGTH_LONG);
	}

	/** A toast not yet shown, replacing the current one when shown through this class. */
	public static Toast makeText(Context context, CharSequence message, int duration) {
		// Cancelling the current toast makes the new one replace it instead of queueing.
		if (sToast != null) {
			sToast.cancel();
		}
		// The application context keeps the static toast from holding on to an Activity.
		Context app = context.getApplicationContext();
		sToast = Toast.makeText(app != null ? app : context, message, duration);
		return sToast;
	}

	private static void show(Context context, CharSequence message, int duration) {
		// A null context or message shows nothing.
		if (context == null || message == null) {
			return;
		}
		makeText(context, message, duration).show();
	}
}
