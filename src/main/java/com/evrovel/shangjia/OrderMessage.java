package com.evrovel.shangjia;

import com.app.ecommerce.model.bean.OrderSeller;

/**
 * 订单按钮的标签: the action a button of an order row stands for, and that row's order.
 */
public class OrderMessage {
	private String text;
	private OrderSeller item;

	/**
	 * Lets one click handler read both the action and the order from a button's tag.
	 */
	public OrderMessage(String text, OrderSeller item) {
		this.text = text;
		this.item = item;
	}

	public String getText() {
		return text;
	}

	public OrderSeller getItem() {
		return item;
	}
}
