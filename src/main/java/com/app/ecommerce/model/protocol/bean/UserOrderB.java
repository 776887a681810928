package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response whose result is a page of the user's orders.
 */
public class UserOrderB extends BaseModeB implements Serializable {

	/**
	 * result holds this response's page of orders; null until set or when absent.
	 */
	private ArrayList<UserOrderListB> result;

	public ArrayList<UserOrderListB> getResult() {
		return result;
	}

	public void setResult(ArrayList<UserOrderListB> result) {
		this.result = result;
	}
}
