/*
 * Holds one description block as six plain strings: picture address, picture caption, text, link,
 * and the picture's width and height. No field is required or checked.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One picture block of a pet or shop description, with its text, size and link.
 */
public class PetDetilsItem implements Serializable {

	private String imageUrl;
	private String imageDesc;
	private String text;
	private String webUrl;
	/**
	 * width and height are strings, so parse them before use. For example, the aspect ratio
	 * height/width for 300 and 600 gives 0.5.
	 */
	private String width;
	private String height;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageDesc() {
		return imageDesc;
	}

	public void setImageDesc(String imageDesc) {
		this.imageDesc = imageDesc;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
