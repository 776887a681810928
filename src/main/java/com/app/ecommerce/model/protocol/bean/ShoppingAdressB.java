package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

/**
 * Response envelope whose payload is a list of address entries; result stays null until set, so
 * callers check before iterating.
 */
public class ShoppingAdressB extends BaseModeB{

	private ArrayList<ShoppingAdressListB> result;

	/**
	 * @return the result
	 */
	public ArrayList<ShoppingAdressListB> getResult() {
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(ArrayList<ShoppingAdressListB> result) {
		this.result = result;
	}

}
