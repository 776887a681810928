/*
 * Holds one checkout order line as twelve plain strings: the order id, a type, the item's
 * category, picture, sex, birthday and colour, three amounts and two flags. Nothing is parsed, so
 * whoever reads the amounts and flags must convert them.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One order line of the checkout. Amounts are decimal strings.
 */
public class Orders implements Serializable {

	private String orderId;
	private String type;
	private String categoryName;
	private String imageUrl;
	private String sex;
	/**
	 * birthday is kept as text, and no date format is enforced here.
	 */
	private String birthday;
	private String color;
	/**
	 * price, deposit and freight are decimal strings. To total them, convert each one, for example
	 * with BigDecimal, because joining the strings gives "100"+"20" = "10020" rather than 120.
	 */
	private String price;
	private String deposit;
	private String freight;
	/**
	 * insuranceFlag and isAdult are flag strings whose values this class does not interpret.
	 * Compare them as strings, not as booleans.
	 */
	private String insuranceFlag;
	private String isAdult;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getInsuranceFlag() {
		return insuranceFlag;
	}

	public void setInsuranceFlag(String insuranceFlag) {
		this.insuranceFlag = insuranceFlag;
	}

	public String getIsAdult() {
		return isAdult;
	}

	public void setIsAdult(String isAdult) {
		this.isAdult = isAdult;
	}
}
