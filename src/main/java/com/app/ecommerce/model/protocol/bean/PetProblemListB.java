package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One pet question article: cover and the page it opens.
 */
public class PetProblemListB implements Serializable {

	/**
	 * Named coverUrl here where similar beans use imageUrl; Gson needs the exact key.
	 */
	private String coverUrl;
	private String webUrl;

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
