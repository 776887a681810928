/*
 * Extends BaseModeB with a RegisterValidatorPhoneResultB result, stored and returned exactly as
 * given.
 */
package com.app.ecommerce.model.protocol.bean;

public class RegisterValidatorPhoneB extends BaseModeB{
       private RegisterValidatorPhoneResultB result;

	public RegisterValidatorPhoneResultB getResult() {
		return result;
	}

	public void setResult(RegisterValidatorPhoneResultB result) {
		this.result = result;
	}
       
}
