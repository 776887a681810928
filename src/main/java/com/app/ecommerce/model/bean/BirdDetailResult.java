package com.app.ecommerce.model.bean;

import java.util.ArrayList;

/**
 * Payload of the bird detail request: the category name and header image shown at the top, then
 * the description rows.
 */
public class BirdDetailResult {

	private String categoryName;
	private String headerImg;
	/**
	 * This is null until set. Rows are shown in list order below the header.
	 */
	private ArrayList<BirdDetailList> descImgList;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getHeaderImg() {
		return headerImg;
	}

	public void setHeaderImg(String headerImg) {
		this.headerImg = headerImg;
	}

	public ArrayList<BirdDetailList> getDescImgList() {
		return descImgList;
	}

	public void setDescImgList(ArrayList<BirdDetailList> descImgList) {
		this.descImgList = descImgList;
	}
}
