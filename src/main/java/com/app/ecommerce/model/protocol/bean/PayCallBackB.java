/*
 * Extends BaseModeB with one PayCallBackResultB value, exposed as result through accessors.
 */
package com.app.ecommerce.model.protocol.bean;

public class PayCallBackB extends BaseModeB {

	private PayCallBackResultB result;

	public PayCallBackResultB getResult() {
		return result;
	}

	public void setResult(PayCallBackResultB result) {
		this.result = result;
	}

	
}
