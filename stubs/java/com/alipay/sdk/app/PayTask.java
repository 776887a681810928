// Plain stand-in for the Alipay SDK's PayTask, which can't be had here: no Alipay app or server is
// reached. A payment answers unpaid (resultStatus 6001, cancelled by the user) unless a test has
// called answerNextPaid(): that one payment answers 9000 and, as Alipay's server would, sends the
// trade's notification to the notify_url written in the order string.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

	private static volatile boolean paidNext;

	public PayTask(Activity activity) {
	}

	/** For tests only: the next payment is made and answers paid. */
	public static void answerNextPaid() {
		paidNext = true;
	}

	/** Pays the order string (blocking, called off the main thread); gives Alipay's result string. */
	public String pay(String orderInfo, boolean showLoading) {
		if (!paidNext) {
			return "resultStatus={6001};memo={用户中途取消};result={}";
		}
		paidNext = false;
		String tradeNo = field(orderInfo, "out_trade_no");
		String notifyUrl = field(orderInfo, "notify_url");
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = c.getOutputStream();
			out.write(("out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS")
					.getBytes("UTF-8"));
			out.close();
			c.getResponseCode();
			c.disconnect();
		} catch (Exception e) {
			return "resultStatus={6002};memo={网络连接出错};result={}";
		}
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}

	private static String field(String orderInfo, String name) {
		Matcher m = Pattern.compile("(?:^|&)" + name + "=\"([^\"]*)\"").matcher(orderInfo == null ? "" : orderInfo);
		return m.find() ? m.group(1) : "";
	}
}
