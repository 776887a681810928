/*
 * Shows a two-button confirm dialog for an Activity and reports the user's choice through
 * IExitQueren.
 */
package com.evrovel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ExitDialogUtils {

	/**
	 * A single dialog shared by every caller. It is created from the Activity that is passed in and
	 * reused while that same Activity keeps calling.
	 */
	private static AlertDialog isExit;

	public static void showDialog(final Activity activity, String title,
			final IExitQueren queren) {

		boolean result = showDialog(activity, title, null, queren);
		// If the dialog could not be shown, the confirm callback runs at once, so the caller's
		// action still happens.
		if (result == false) {
			queren.onQueren();
		}

	}

	public static boolean showDialog(final Activity activity, String title,
			String msg, final IExitQueren queren) {
		try {
			if (activity.isFinishing()) {
				return false;
			}
			// A new dialog is built when none exists or the owner Activity has changed, so a
			// dialog is never reused on another Activity.
			if (isExit == null || isExit.getOwnerActivity() != activity) {
				isExit = (new AlertDialog.Builder(activity)).create();
				isExit.setOwnerActivity(activity);
			}

			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					// BUTTON2 is the button set by setButton2 with 确定, and BUTTON1 is the one set
					// by setButton with 取消.
					case AlertDialog.BUTTON2:// 确认按钮点击事件
						queren.onQueren();
						break;
					case AlertDialog.BUTTON1:// 取消按钮点击事件
						queren.onQuxiao();
						break;
					default:
						break;
					}
				}
			};

			isExit.setTitle(title);
			isExit.setMessage(msg);
			isExit.setButton("取消", listener);
			isExit.setButton2("确定", listener);
			isExit.show();

			return true;
		} catch (Exception e) {
			return false;
		}

	}
}
