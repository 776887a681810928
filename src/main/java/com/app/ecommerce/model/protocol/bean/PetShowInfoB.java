/*
 * Holds one listed pet as thirteen plain strings with getters and setters and no checks. They
 * cover the id, type, kind, category, sex and birthday, two prices, the picture and city, the
 * user's name and portrait, and an insurance flag.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One pet of a sale list.
 */
public class PetShowInfoB implements Serializable {

	private String petId;
	/**
	 * type and animals are free strings, and this class gives neither a fixed set of values.
	 */
	private String type;
	private String animals;
	private String categoryName;
	private String sex;
	private String birthday;
	/**
	 * price and orderPrice are separate amounts, both strings. Parse them before arithmetic, since
	 * "500" + "50" joins to "50050".
	 */
	private String price;
	private String orderPrice;
	private String imageUrl;
	private String city;
	/**
	 * userName and portrait describe the user shown with the pet, and both stay null until set.
	 */
	private String userName;
	private String portrait;
	/**
	 * insuranceFlag is a string flag, not a boolean, so compare it as text.
	 */
	private String insuranceFlag;

	public String getPetId() {
		return petId;
	}

	public void setPetId(String petId) {
		this.petId = petId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAnimals() {
		return animals;
	}

	public void setAnimals(String animals) {
		this.animals = animals;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getInsuranceFlag() {
		return insuranceFlag;
	}

	public void setInsuranceFlag(String insuranceFlag) {
		this.insuranceFlag = insuranceFlag;
	}
}
