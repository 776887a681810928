package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * Common part of every server response. errorCode "0" means success; any other code comes with
 * errorMessage, the text to show the user. Responses that carry data extend this class and add a
 * result field.
 */
public class BaseModeB implements Serializable {

	/**
	 * Compare with "0" using equals, not ==; Gson fills this from a JSON string or number alike.
	 */
	private String errorCode;
	private String errorMessage;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
