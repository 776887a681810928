package com.app.ecommerce.model.bean;

import java.util.ArrayList;

/**
 * One page of orders with the total page count.
 */
public class OrderToSeller {

	private ArrayList<OrderSeller> list;
	/** Numeric string. */
	private String totalPage;

	public ArrayList<OrderSeller> getList() {
		return list;
	}

	public void setList(ArrayList<OrderSeller> list) {
		this.list = list;
	}

	/**
	 * Parse this before comparing, because as strings "10" sorts before "9".
	 */
	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
}
