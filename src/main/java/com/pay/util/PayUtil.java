/*
 * Starts an Alipay payment off the calling thread by running a PayTask on a new thread.
 */
package com.pay.util;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.app.ecommerce.model.protocol.bean.WXPayData;

public class PayUtil {

	
	public static void wxPay(Activity wxpayActivity, WXPayData result) {
	}
	public static void alPay(final String prams, final Context context) {
		
		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				try {
					// The context must be an Activity; a failed cast or a payment error is caught
					// and printed, and the pay result is not returned.
					PayTask alipay = new PayTask((Activity) context);
					alipay.pay(prams, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// 在后台线程中调用支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
}
