package com.fenrenex.subscribe;

/**
 * 支付结果消息: posted on the EventBus when a payment succeeded ("成功"), so that the order screen
 * waiting for it closes.
 */
public class SuccessP {
	private String str;

	public SuccessP(String str) {
		// The string is kept as given, null included, and getStr returns it.
		this.str = str;
	}

	public String getStr() {
		return str;
	}
}
