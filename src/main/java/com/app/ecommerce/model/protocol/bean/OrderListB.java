/*
 * Carries the checkout in plain fields. The five address strings sit flat on this object rather
 * than in a nested address, followed by the per-shop order groups. Nothing is checked, so any
 * field may be null.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The checkout: the receiving address and the orders grouped by shop.
 */
public class OrderListB implements Serializable {

	/**
	 * addressId identifies the receiving address, and the four strings below describe that address
	 * as text.
	 */
	private String addressId;
	private String recvName;
	private String mobile;
	private String postCode;
	private String address;
	/**
	 * Holds one OrderListBitem per shop, each with its own order lines. It is null until set.
	 */
	private ArrayList<OrderListBitem> shops;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getRecvName() {
		return recvName;
	}

	public void setRecvName(String recvName) {
		this.recvName = recvName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public ArrayList<OrderListBitem> getShops() {
		return shops;
	}

	public void setShops(ArrayList<OrderListBitem> shops) {
		this.shops = shops;
	}
}
