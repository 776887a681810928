/*
 * Serializable image entry that keeps every attribute as a string, including sortNum, width and
 * height, so callers must parse those before using them as numbers. It also carries an image id,
 * text, a type, an image URL and a web URL, each a plain stored value that is null until set.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * （推荐页里面的数据）
 */
public class GoodSelectPicksB implements Serializable {
	private String imageId;
	private String sortNum;
	private String width;
	private String text;
	private String type;
	private String imageUrl;
	private String webUrl;
	private String height;
	public String getHeight() {
		return height;
	}
	public String getImageId() {
		return imageId;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getSortNum() {
		return sortNum;
	}
	
	public String getText() {
		return text;
	}
	public String getType() {
		return type;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public String getWidth() {
		return width;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setSortNum(String sortNum) {
		this.sortNum = sortNum;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
	public void setWidth(String width) {
		this.width = width;
	}

}
