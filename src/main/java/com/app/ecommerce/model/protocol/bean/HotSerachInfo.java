package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * Hot searches: the category names as one comma-separated string.
 */
public class HotSerachInfo implements Serializable {

	/**
	 * Split on "," for the names; "a,b,c" gives three, while a string with no commas gives one.
	 */
	private String categoryName;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
