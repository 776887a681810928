/*
 * Groups one shop's order lines for the checkout. The seller id, name, portrait and city, a
 * payment flag and a transport way sit in plain string fields, next to the Orders list. None of
 * them is checked.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The orders of one shop (a seller in one city) in the checkout.
 */
public class OrderListBitem implements Serializable {

	/**
	 * sellerId identifies the seller; name, portrait and city describe that same seller.
	 */
	private String sellerId;
	private String name;
	private String portrait;
	private String city;
	// "1": the shop takes full payment only
	private String isFullPaid;
	/**
	 * transportWay is an opaque string; this class gives its values no meaning.
	 */
	private String transportWay;
	/**
	 * Holds the order lines of this shop, and stays null until set.
	 */
	private ArrayList<Orders> orders;

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getIsFullPaid() {
		return isFullPaid;
	}

	public void setIsFullPaid(String isFullPaid) {
		this.isFullPaid = isFullPaid;
	}

	public String getTransportWay() {
		return transportWay;
	}

	public void setTransportWay(String transportWay) {
		this.transportWay = transportWay;
	}

	public ArrayList<Orders> getOrders() {
		return orders;
	}

	public void setOrders(ArrayList<Orders> orders) {
		this.orders = orders;
	}
}
