/*
 * Response model extending BaseModeB that wraps one GoodSelectResultB result.
 */
package com.app.ecommerce.model.protocol.bean;

public class GoodSelectB extends BaseModeB {

	private GoodSelectResultB result;

	public GoodSelectResultB getResult() {
		return result;
	}

	public void setResult(GoodSelectResultB result) {
		this.result = result;
	}
}
