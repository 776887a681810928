/*
 * Holds one good's picture address and the page opened for it as two plain strings with getters
 * and setters, each null until set.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One good of a mall theme row.
 */
public class MerchList implements Serializable {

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
