/*
 * Six strings copied straight into a request, not Serializable. The bean does no checks, so a
 * missing account or password must be caught before it is built.
 */
package com.app.ecommerce.model.protocol.bean;

/**
 * Registration form.
 */
public class UserRegisterB {

	private String account;
	private String password;
	private String nickName;
	private String sex;
	private String birthday;
	/**
	 * The only contact field; like sex and birthday it is free text, with no format enforced here.
	 */
	private String mobile;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
