/*
 * Plain holder for a payment: a payPart string, a meno string and a list of order id strings, each
 * null until its setter runs.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class PayB {

	private String payPart;
	
	private String meno;

	/**
	 * Kept as ArrayList, not List; the getter returns this same instance, so a caller that edits
	 * the list edits this bean.
	 */
	private ArrayList<String> orderIdList;

	public String getPayPart() {
		return payPart;
	}

	public void setPayPart(String payPart) {
		this.payPart = payPart;
	}

	public String getMeno() {
		return meno;
	}

	public void setMeno(String meno) {
		this.meno = meno;
	}

	public ArrayList<String> getOrderIdList() {
		return orderIdList;
	}

	public void setOrderIdList(ArrayList<String> orderIdList) {
		this.orderIdList = orderIdList;
	}

}
