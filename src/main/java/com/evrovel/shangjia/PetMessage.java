/*
 * Pairs the text of a button's action with the PetShopping item on that button's row, so one click
 * handler can tell which action and which row.
 */
package com.evrovel.shangjia;

import com.app.ecommerce.model.bean.PetShopping;

/**
 * 商品管理列表按钮上的标签：按钮的动作和它所在行的商品
 */
public class PetMessage {

	private String text;
	private PetShopping item;

	public PetMessage(String text, PetShopping item) {
		this.text = text;
		this.item = item;
	}

	public String getText() {
		return text;
	}

	public PetShopping getItem() {
		return item;
	}
}
