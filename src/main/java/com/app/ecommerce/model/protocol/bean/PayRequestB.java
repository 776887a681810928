/*
 * Holds six plain string and list fields with getters and setters and does not implement
 * Serializable. Nothing here checks that payType is one of the three listed codes, or that any
 * field is filled.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

/**
 * Payment request, sent as JSON: who pays, where to, how, and the orders of each shop.
 */
public class PayRequestB {

	private String userId;
	private String addressId;
	/**
	 * identityNumber is passed through exactly as set, with no format check.
	 */
	private String identityNumber;
	/**
	 * promotionCode is accepted as any string, including empty or null.
	 */
	private String promotionCode;
	// "0" UnionPay, "1" Alipay, "2" WeChat
	private String payType;
	/**
	 * payOrders holds the PayB entries in the order they were set. Nothing checks for duplicates
	 * or an empty list.
	 */
	private ArrayList<PayB> payOrders;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getIdentityNumber() {
		return identityNumber;
	}

	public void setIdentityNumber(String identityNumber) {
		this.identityNumber = identityNumber;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public ArrayList<PayB> getPayOrders() {
		return payOrders;
	}

	public void setPayOrders(ArrayList<PayB> payOrders) {
		this.payOrders = payOrders;
	}
}
