package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One article title of an information channel and the page it opens.
 */
public class InformationPostB implements Serializable {

	private String title;
	/**
	 * Gson fills this by field name, so the JSON key must stay webUrl.
	 */
	private String webUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
