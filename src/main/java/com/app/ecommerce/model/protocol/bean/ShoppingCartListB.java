package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the shopping cart, grouped by seller.
 */
public class ShoppingCartListB implements Serializable {

	/**
	 * One entry per seller; null when absent; getList returns this same list.
	 */
	private ArrayList<ShoppingCartProductB> list;

	public ArrayList<ShoppingCartProductB> getList() {
		return list;
	}

	public void setList(ArrayList<ShoppingCartProductB> list) {
		this.list = list;
	}
}
