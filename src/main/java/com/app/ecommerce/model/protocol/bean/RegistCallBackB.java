/*
 * Extends BaseModeB with one RegisterResultB value, exposed as result.
 */
package com.app.ecommerce.model.protocol.bean;

public class RegistCallBackB extends BaseModeB {

	private RegisterResultB result;

	public RegisterResultB getResult() {
		return result;
	}

	public void setResult(RegisterResultB result) {
		this.result = result;
	}
	
	
}
