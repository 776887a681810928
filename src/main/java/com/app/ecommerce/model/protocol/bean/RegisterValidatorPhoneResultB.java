/*
 * Serializable holder for a single retrievepassword string, null until set, with no parsing or
 * checks.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class RegisterValidatorPhoneResultB implements Serializable {
	private String retrievepassword ;

	public String getRetrievepassword() {
		return retrievepassword;
	}

	public void setRetrievepassword(String retrievepassword) {
		this.retrievepassword = retrievepassword;
	}
}
