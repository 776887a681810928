/*
 * Holds the user's pet being edited as one Form object; id and sex are ints, and every other field
 * is a string that stays null until set.
 */
package com.app.ecommerce.model.form;

/**
 * The user's pet being edited; sex 1 is male.
 */
public class PetEditFrom extends Form {

	/**
	 * Stays 0 until set, because int fields default to 0.
	 */
	private int id;
	private String userId;
	private String nickName;
	private String imgUrl;
	/** Category id. */
	private String category;
	/**
	 * Set separately from the category id above; keep the two in step when the category changes.
	 */
	private String categoryName;
	private String birthday;
	/**
	 * An unset form has sex 0, which is not the male value 1.
	 */
	private int sex;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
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

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
}
