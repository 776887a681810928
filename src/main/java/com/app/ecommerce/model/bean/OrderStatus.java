/*
 * Response wrapper whose result is a list of OrderStatu entries, added to the BaseModeB fields.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

import java.util.List;

public class OrderStatus extends BaseModeB{
	
	private List<OrderStatu> result;

	public List<OrderStatu> getResult() {
		return result;
	}

	public void setResult(List<OrderStatu> result) {
		this.result = result;
	}
	
}
