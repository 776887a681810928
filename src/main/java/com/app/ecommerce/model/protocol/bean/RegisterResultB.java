package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * The account created by a registration.
 */
public class RegisterResultB implements Serializable {

	/**
	 * Null if the response lacks userId; check it before storing it.
	 */
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
