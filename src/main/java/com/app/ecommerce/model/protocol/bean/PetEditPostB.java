package com.app.ecommerce.model.protocol.bean;

/**
 * Pet form sent when a pet of the user is added or changed; an empty id means a new pet.
 */
public class PetEditPostB {

	private String id;
	/**
	 * The owner; id names the pet itself, so the two must not be swapped.
	 */
	private String userId;
	private String nickName;
	/**
	 * sex and birthday are passed on as given; this class sets no allowed values and no date
	 * format.
	 */
	private String sex;
	private String birthday;
	private String category;

	public String getId() {
		return id;
	}

	public void setId(String id) {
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

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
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
}
