package com.app.ecommerce.model.bean;

/**
 * One cell of the category grid: its icon and the category it opens.
 */
public class PetCategoryGirdDetailB {

	private String categoryId;
	/**
	 * This is the icon address as received; nothing here checks or loads it.
	 */
	private String icon;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
