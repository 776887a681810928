/*
 * Describes one tag by its tagId, with a name, a description and a logo address, all strings.
 * describe is a field read through getDescribe.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One subscribable tag.
 */
public class SubscribeManageResultB implements Serializable {

	/**
	 * Identifies the tag; as a string it must be compared with equals.
	 */
	private String tagId;
	private String name;
	private String describe;
	private String logo;

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
