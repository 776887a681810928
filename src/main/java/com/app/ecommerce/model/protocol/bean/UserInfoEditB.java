/*
 * A form the client fills in, not Serializable. It carries only userId, nickName, sex and
 * birthday, a subset of what UserInfoResultB returns, all strings with no checks in the bean.
 */
package com.app.ecommerce.model.protocol.bean;

/**
 * Profile form sent when the user edits the profile.
 */
public class UserInfoEditB {

	private String userId;
	private String nickName;
	private String sex;
	private String birthday;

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
}
