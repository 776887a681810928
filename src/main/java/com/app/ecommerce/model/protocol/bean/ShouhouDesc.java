package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One after-sales picture of a seller with its text.
 */
public class ShouhouDesc implements Serializable {

	/**
	 * imageUrl and text come as a pair; either may be null when absent.
	 */
	private String imageUrl;
	private String text;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
