/*
 * Holds one category as an id string and a name string with plain getters and setters. Both stay
 * null until set.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One pet category: id and name.
 */
public class PetCategoryListB implements Serializable {

	private String categoryId;
	private String categoryName;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
