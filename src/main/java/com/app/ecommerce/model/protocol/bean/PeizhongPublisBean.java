/*
 * Collects a seller's pet listing in plain fields. It holds ids, three price strings, an address
 * id, and the pet's sex, birthday and colour. Description text and images come as two string
 * arrays, followed by two lists of PetDetilsQuchong entries. It does not implement Serializable
 * and checks nothing.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

/**
 * Pet listing sent when a seller publishes or edits a pet.
 */
public class PeizhongPublisBean {

	/**
	 * petId is the only field that can name an existing pet. The class has no separate flag for
	 * publishing versus editing.
	 */
	private String petId;
	private String categoryId;
	private String ckuNo;
	/**
	 * price, orderPrice and freightPrice are strings, so convert them before comparing. As text,
	 * "90" sorts after "100".
	 */
	private String price;
	private String orderPrice;
	private String freightPrice;
	private String addressId;
	private String sex;
	private String birthday;
	private String color;
	/**
	 * desc and descImg are separate arrays. Nothing here ties desc[i] to descImg[i] or checks that
	 * their lengths match.
	 */
	private String[] desc;
	private String[] descImg;
	/**
	 * immune and disinsect share the PetDetilsQuchong type, so one entry shape serves both
	 * vaccination and deworming records.
	 */
	private ArrayList<PetDetilsQuchong> immune;
	private ArrayList<PetDetilsQuchong> disinsect;

	public String getPetId() {
		return petId;
	}

	public void setPetId(String petId) {
		this.petId = petId;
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

	public String getFreightPrice() {
		return freightPrice;
	}

	public void setFreightPrice(String freightPrice) {
		this.freightPrice = freightPrice;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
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

	public String[] getDesc() {
		return desc;
	}

	public void setDesc(String[] desc) {
		this.desc = desc;
	}

	public String[] getDescImg() {
		return descImg;
	}

	public void setDescImg(String[] descImg) {
		this.descImg = descImg;
	}

	public ArrayList<PetDetilsQuchong> getImmune() {
		return immune;
	}

	public void setImmune(ArrayList<PetDetilsQuchong> immune) {
		this.immune = immune;
	}

	public ArrayList<PetDetilsQuchong> getDisinsect() {
		return disinsect;
	}

	public void setDisinsect(ArrayList<PetDetilsQuchong> disinsect) {
		this.disinsect = disinsect;
	}
}
