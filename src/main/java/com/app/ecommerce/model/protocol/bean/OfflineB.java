/*
 * Response model extending BaseModeB that wraps one OfflineResultB result.
 */
package com.app.ecommerce.model.protocol.bean;

public class OfflineB extends BaseModeB  {

	private OfflineResultB result;

	public OfflineResultB getResult() {
		return result;
	}

	public void setResult(OfflineResultB result) {
		this.result = result;
	}
}
