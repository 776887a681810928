/*
 * One pet row with mixed types: petid and sex are ints, the rest strings. As primitives they
 * cannot be null, so an absent value reads as 0, and by the rule on sex a pet with no sex set
 * counts as female.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One pet of a user.
 */
public class UserPetListB implements Serializable {

	/**
	 * As an int it cannot be null; an unset id reads as 0.
	 */
	private int petid;
	private String userId;
	private String nickName;
	// 1 male, otherwise female
	private int sex;
	private String birthday;
	/**
	 * category and categoryName are kept apart; nothing here ties one to the other.
	 */
	private String category;
	private String categoryName;
	private String imgUrl;

	public int getPetid() {
		return petid;
	}

	public void setPetid(int petid) {
		this.petid = petid;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
