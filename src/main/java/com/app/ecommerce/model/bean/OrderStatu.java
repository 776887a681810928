package com.app.ecommerce.model.bean;

/**
 * One order status: the alias is the tab label, the value the status sent with order requests.
 */
public class OrderStatu {

	private String alias;
	/**
	 * This is sent as it is with order requests; the alias is only display text.
	 */
	private String value;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
