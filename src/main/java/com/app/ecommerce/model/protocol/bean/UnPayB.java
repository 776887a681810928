package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * UnionPay transaction number returned by the server.
 */
public class UnPayB implements Serializable {

	/**
	 * Passed on as received; nothing here checks or parses param.
	 */
	private String param;

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
