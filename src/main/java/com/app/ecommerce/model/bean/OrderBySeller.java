/*
 * Response wrapper whose single result payload is an OrderToSeller, added to the BaseModeB fields.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

public class OrderBySeller extends BaseModeB{
	private OrderToSeller result;

	public OrderToSeller getResult() {
		return result;
	}

	public void setResult(OrderToSeller result) {
		this.result = result;
	}
	
	

}
