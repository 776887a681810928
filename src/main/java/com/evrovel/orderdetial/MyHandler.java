/*
 * Turns a payment result string carried by a Handler message into a toast; on a success status it
 * also calls OrderStyle.paySucess with the stored activity.
 */
package com.evrovel.orderdetial;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrovel.shangjia.OrderStyle;

public class MyHandler extends Handler{
	private Activity mActivity;
	
	/**
	 * The activity serves as the toast context and as the argument to the success hook.
	 */
	public MyHandler(Activity mActivity) {
		super();
		this.mActivity = mActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		@SuppressWarnings("unchecked")
		PayResult payResult = new PayResult((String) msg.obj);
		@SuppressWarnings("unused")
		String result = payResult.getResult();
				
		// 判断resultStatus 为“9000”则代表支付成功
		String resultStatus = payResult.getResultStatus();
		if (TextUtils.equals(resultStatus, "9000")) {
			Toast.makeText(mActivity, "支付宝支付成功", Toast.LENGTH_SHORT).show();
			OrderStyle.paySucess(mActivity);
		} else {
			// “8000”代表支付结果还在等待确认
			if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(mActivity, "支付宝支付结果确认中", Toast.LENGTH_SHORT).show();
			} else {
				// 其他值就判断为支付失败
				Toast.makeText(mActivity, "支付宝支付失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
