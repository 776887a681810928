// Plain stand-in for the UnionPay payment plugin, which can't be had here: no UnionPay service is
// reached. startPayByJAR opens the plugin's PayActivity for a result, as the real plugin does; it
// answers unpaid (pay_result "cancel") unless a test has called answerNextPaid(): that one payment is
// made, and, as UnionPay's server would, its notification goes to the shop's notify address.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

	/** The request code with which the plugin's answer comes back to onActivityResult. */
	public static final int REQUEST_CODE = 10;
	public static final String EXTRA_TN = "tn";
	public static final String EXTRA_MODE = "mode";

	private static volatile boolean paidNext;

	/** For tests only: the next payment is made and answers paid. */
	public static void answerNextPaid() {
		paidNext = true;
	}

	/** Whether a test asked for the next payment to be paid; asking takes the request. */
	public static boolean takePaid() {
		boolean paid = paidNext;
		paidNext = false;
		return paid;
	}

	/** Starts the payment of the transaction number tn; 0 when the plugin started. */
	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
			String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra(EXTRA_TN, tn);
		intent.putExtra(EXTRA_MODE, mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}
}
