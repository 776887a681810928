/*
 * Response wrapper that adds a single BirdDetailResult payload, held in result, to the BaseModeB
 * fields.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

public class BirdDetailBean extends BaseModeB{
	private BirdDetailResult result;

	public BirdDetailResult getResult() {
		return result;
	}

	public void setResult(BirdDetailResult result) {
		this.result = result;
	}

	
}
