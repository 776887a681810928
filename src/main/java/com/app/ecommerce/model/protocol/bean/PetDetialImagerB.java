/*
 * Serializable pair of image address strings, securityUrl and imageUrl, each null until set and
 * stored without any checks.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class PetDetialImagerB implements Serializable{
    private String securityUrl;

	public String getSecurityUrl() {
		return securityUrl;
	}

	public void setSecurityUrl(String securityUrl) {
		this.securityUrl = securityUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Declared after its accessors; field order has no effect on behaviour or on the accessors.
	 */
	private String imageUrl;
}
