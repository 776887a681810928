/*
 * Extends BaseModeB with a single UserInfoResultB result, stored and returned without checks.
 */
package com.app.ecommerce.model.protocol.bean;

public class UserInfoB  extends BaseModeB{

	private UserInfoResultB result;

	public UserInfoResultB getResult() {
		return result;
	}

	public void setResult(UserInfoResultB result) {
		this.result = result;
	}

}
