package com.app.ecommerce.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ecommerce.R;

/**
 * One toast for the whole app, shown in the middle of the screen; a new message replaces the
 * one still showing.
 */
public class CustomToast {
	private static CustomToast instance;
	private Toast toast;

	private CustomToast() {
	}

	/**
	 * Synchronized so two threads cannot each create an instance.
	 */
	public static synchronized CustomToast Instance() {
		if (instance == null) {
			instance = new CustomToast();
		}
		return instance;
	}

	public void showToastCenter(Context context, String msg) {
		// Drops the toast still showing, so messages do not queue behind it.
		cancel();
		// The application context keeps the toast and its view from holding on to an activity.
		Context app = context.getApplicationContext();
		View view = LayoutInflater.from(app).inflate(R.layout.toast_msg, null);
		TextView txt = (TextView) view.findViewById(R.id.txt_toast_message);
		txt.setText(msg);
		toast = new Toast(app);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void cancel() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}
}
