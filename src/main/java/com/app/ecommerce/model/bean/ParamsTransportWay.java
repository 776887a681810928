/*
 * Plain holder with no BaseModeB base that pairs one address id with a list of order ids; the list
 * is stored and returned as given, not copied.
 */
package com.app.ecommerce.model.bean;

import java.util.ArrayList;

public class ParamsTransportWay {
	private String addressId;
	private ArrayList<String> orderIds;
	public String getAddressId() {
		return addressId;
	}
	public ArrayList<String> getOrderIds() {
		return orderIds;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	public void setOrderIds(ArrayList<String> orderIds) {
		this.orderIds = orderIds;
	}
	
}
