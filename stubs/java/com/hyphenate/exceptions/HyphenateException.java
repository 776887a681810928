/*
 * Plain stand-in for the Hyphenate (Easemob) chat SDK's exception, which can't be had here: an
 * error code (the SDK's EMError numbers) and a message.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int errorCode;

	public HyphenateException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
