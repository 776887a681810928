/*
 * One pet within an order, with both ids, the name, the image and two prices. The class is
 * Serializable, so a row can be written into a Bundle or Intent extra.
 */
package com.app.ecommerce.model.form;

import java.io.Serializable;

/**
 * One row of the order detail form: the pet, its order and its prices.
 */
public class OrderDetiaListB implements Serializable {

	/**
	 * Under Java serialization, serialized rows read back only while this id matches the class, so
	 * change it only when a field change is meant to break old data.
	 */
	private static final long serialVersionUID = 1L;

	private String order_id;
	private String pet_id;
	private String nickName;
	private String img_url;
	/**
	 * Both prices are strings; parse them before any arithmetic.
	 */
	private String price;
	private String order_price;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getPet_id() {
		return pet_id;
	}

	public void setPet_id(String pet_id) {
		this.pet_id = pet_id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOrder_price() {
		return order_price;
	}

	public void setOrder_price(String order_price) {
		this.order_price = order_price;
	}
}
