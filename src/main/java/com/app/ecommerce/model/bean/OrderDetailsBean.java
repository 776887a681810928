/*
 * Response wrapper whose single result payload is an OrderSeller, added to the BaseModeB fields.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

public class OrderDetailsBean extends BaseModeB{
	private OrderSeller result;

	public OrderSeller getResult() {
		return result;
	}

	public void setResult(OrderSeller result) {
		this.result = result;
	}

	
	
}
