package com.app.ecommerce.model.bean;

/**
 * One description row of a bird detail: an image with its size, a text and the page a tap opens.
 * Width and height arrive as numeric strings; "0" in either means there is no image to show.
 */
public class BirdDetailList {

	private String imageUrl;
	/**
	 * This is stored as the received string. No parsing or range check happens here.
	 */
	private String width;
	private String height;
	private String text;
	/** Page opened when the image is tapped. */
	private String webUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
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
}
