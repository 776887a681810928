/*
 * One cart line whose values are all strings, price and deposit included, so any total needs
 * parsing. The select flag is a primitive boolean, so every new line starts unchecked (false)
 * until setSelect is called.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One pet in the shopping cart. select is the check state on screen, not sent by the server.
 */
public class ShoppingCart implements Serializable {

	/**
	 * The line carries two ids, listId and petId; code acting on the line must pick the right one,
	 * as the two need not be equal.
	 */
	private String listId;
	private String petId;
	private String type;
	private String categoryName;
	private String imageUrl;
	private String sex;
	private String birthday;
	private String color;
	/**
	 * Price and deposit are text; to total the checked lines a caller parses each, so "100" plus
	 * "20" gives 120, and text that is not a number makes Double.parseDouble throw
	 * NumberFormatException.
	 */
	private String price;
	private String deposit;
	private String status;
	/**
	 * Defaults to false; the screen sets it, and it is not linked to the select flag of the owning
	 * ShoppingCartProductB.
	 */
	private boolean select;

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
