package com.app.ecommerce.model.form;

/**
 * Which message list to open: "comment", "zan", "wenda" or "wenda_group".
 */
public class MessageTypeFrom extends Form {

	private String type;

	/**
	 * Use equals, because startsWith("wenda") would match both "wenda" and "wenda_group".
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
