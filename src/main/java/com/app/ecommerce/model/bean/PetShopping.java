/*
 * Plain record of one pet entry, with every field held as a String, including the three price
 * fields, birthday and status, so any parsing or arithmetic is left to the caller. It has no
 * BaseModeB base and no logic beyond getters and setters, and fields never set stay null.
 */
package com.app.ecommerce.model.bean;

public class PetShopping{
	private String failReason;
	private String categoryName;
	/**
	 * Prices are text, and no value here is checked for null or for being numeric, so convert with
	 * care.
	 */
	private String freightPrice;
	private String birthday;
	private String bloodline;
	private String categoryId;
	private String ckuNo;
	private String color;
	private String enColor;
	/**
	 * orderPrice, price and freightPrice are separate fields, and nothing here ties them together;
	 * any total must be computed by the caller.
	 */
	private String orderPrice;
	private String petId;
	private String petUrl;
	private String price;
	private String sex;
	private String status;
	private String type;
	private String userId;
	private String animals;
	
	public String getFailReason() {
		return failReason;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getFreightPrice() {
		return freightPrice;
	}
	public void setFreightPrice(String freightPrice) {
		this.freightPrice = freightPrice;
	}
	
	
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getBloodline() {
		return bloodline;
	}
	public void setBloodline(String bloodline) {
		this.bloodline = bloodline;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public String getCkuNo() {
		return ckuNo;
	}
	public void setCkuNo(String ckuNo) {
		this.ckuNo = ckuNo;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getEnColor() {
		return enColor;
	}
	public void setEnColor(String enColor) {
		this.enColor = enColor;
	}
	public String getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}
	public String getPetId() {
		return petId;
	}
	public void setPetId(String petId) {
		this.petId = petId;
	}
	public String getPetUrl() {
		return petUrl;
	}
	public void setPetUrl(String petUrl) {
		this.petUrl = petUrl;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAnimals() {
		return animals;
	}
	public void setAnimals(String animals) {
		this.animals = animals;
	}
	
	
}
