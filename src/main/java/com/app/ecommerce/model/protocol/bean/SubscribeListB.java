/*
 * Three strings describing one article, none checked for form, so an empty or malformed webUrl
 * reaches whatever page loader the caller uses unchanged.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One subscribed article: name, cover and the page it opens.
 */
public class SubscribeListB implements Serializable {

	private String name;
	private String coverUrl;
	private String webUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
