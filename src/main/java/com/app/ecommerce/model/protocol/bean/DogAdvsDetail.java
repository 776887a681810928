package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One banner of the pet home page: its picture and the page it opens.
 */
public class DogAdvsDetail implements Serializable {

	/**
	 * Gson maps by field name; this key is imageUrl, not the imgUrl of GoodSelectScrollB.
	 */
	private String imageUrl;
	private String webUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
