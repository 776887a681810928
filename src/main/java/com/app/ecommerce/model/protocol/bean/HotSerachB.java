/*
 * Response model extending BaseModeB that wraps one HotSerachInfo result.
 */
package com.app.ecommerce.model.protocol.bean;

public class HotSerachB extends BaseModeB {
	
	private HotSerachInfo result;

	public HotSerachInfo getResult() {
		return result;
	}

	public void setResult(HotSerachInfo result) {
		this.result = result;
	}
}
