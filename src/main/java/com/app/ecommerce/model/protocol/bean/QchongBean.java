package com.app.ecommerce.model.protocol.bean;

/**
 * One deworming record of a published pet, sent as JSON.
 */
public class QchongBean {

	/**
	 * date is free text; nothing here checks its format or order.
	 */
	private String date;
	private String content;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
