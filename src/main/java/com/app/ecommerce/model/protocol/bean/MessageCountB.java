/*
 * Response model extending BaseModeB that wraps one MessageCountResultB holding notification
 * counts.
 */
package com.app.ecommerce.model.protocol.bean;

public class MessageCountB extends BaseModeB {
	
	private MessageCountResultB result;

	public MessageCountResultB getResult() {
		return result;
	}

	public void setResult(MessageCountResultB result) {
		this.result = result;
	}
	

}
