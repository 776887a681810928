/*
 * Holds three strings of a Form subclass (the tag id plus its logo and name) behind plain getters
 * and setters with no checks, so each stays null until set.
 */
package com.app.ecommerce.model.form;

/**
 * The tag whose questions the pet problem screen lists.
 */
public class TagIdForm extends Form {

	private String tagId;
	private String logo;
	private String name;

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
