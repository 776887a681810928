package com.evrovel.orderdetial;

import android.text.TextUtils;

/**
 * 支付宝支付结果: the string PayTask.pay gives, "resultStatus={...};memo={...};result={...}", read
 * into its three parts (each empty when missing).
 */
public class PayResult {
	private String resultStatus = "";
	private String result = "";
	private String memo = "";

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		// Splitting on "};" drops every closing brace except the last part's, which value()
		// strips.
		for (String part : rawResult.split("\\};")) {
			// "resultStatus" is tested before "result" because it also starts with "result" and
			// would land there.
			if (part.startsWith("resultStatus")) {
				resultStatus = value(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = value(part, "result");
			} else if (part.startsWith("memo")) {
				memo = value(part, "memo");
			}
		}
	}

	/** The text between "key={" and the closing brace. */
	private String value(String part, String key) {
		String start = key + "={";
		// Drops "key={" by its length, e.g. "memo={ok}" gives "ok".
		String v = part.substring(Math.min(part.length(), start.length()));
		return v.endsWith("}") ? v.substring(0, v.length() - 1) : v;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}
}
