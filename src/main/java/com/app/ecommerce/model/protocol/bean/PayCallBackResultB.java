package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * Alipay order string returned by the server.
 */
public class PayCallBackResultB implements Serializable {

	/**
	 * Hand it to the Alipay SDK unchanged, since it is the whole order string.
	 */
	private String param;

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
