/*
 * Extends BaseModeB with one SellerRegisterDetail value, exposed as result through accessors.
 */
package com.app.ecommerce.model.protocol.bean;

public class SellerRegisterInfo extends BaseModeB {

	private SellerRegisterDetail result;

	public SellerRegisterDetail getResult() {
		return result;
	}

	public void setResult(SellerRegisterDetail result) {
		this.result = result;
	}

}
