/*
 * Response model extending BaseModeB that wraps one GoodSelectThemResultB result.
 */
package com.app.ecommerce.model.protocol.bean;

public class GoodSelectThemB extends BaseModeB {

	private GoodSelectThemResultB result;

	public GoodSelectThemResultB getResult() {
		return result;
	}

	public void setResult(GoodSelectThemResultB result) {
		this.result = result;
	}
}
