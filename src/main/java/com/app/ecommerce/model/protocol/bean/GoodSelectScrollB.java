package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One carousel picture of the selection page and the page it opens.
 */
public class GoodSelectScrollB implements Serializable {

	/**
	 * Named imgUrl, unlike the imageUrl of the other banner beans; renaming it breaks the Gson
	 * mapping.
	 */
	private String imgUrl;
	private String webUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
