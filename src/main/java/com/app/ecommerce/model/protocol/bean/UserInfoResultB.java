/*
 * Gathers a user's identity, profile, counts, seller flags and pets in one object. Every scalar
 * field is a string, counts and flags included, so callers compare flags with equals and parse
 * counts before doing arithmetic. pets holds UserPetListB entries, whose sex is an int, while this
 * bean's sex is a string.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's profile, counts and pets, as returned by login and the user home page.
 */
public class UserInfoResultB implements Serializable {

	private String userId;
	private String nickName;
	private String portrait;
	// "0" female, "1" male
	private String sex;
	private String birthday;
	/**
	 * postNum, concernNum and fanNum are counts as text; Integer.parseInt turns "12" into 12 but
	 * throws on null or an empty string.
	 */
	private String postNum;
	private String concernNum;
	private String fanNum;
	// "1": the user has a shop
	private String isSeller;
	/**
	 * A string flag like isSeller; its values are not spelled out here, so compare with equals.
	 */
	private String isKennel;
	/**
	 * Kept as sent; nothing in this bean reads or checks it.
	 */
	private String loginPlatform;
	/**
	 * Stays null until setPets, so a caller iterating it checks for null first.
	 */
	private ArrayList<UserPetListB> pets;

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

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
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

	public String getPostNum() {
		return postNum;
	}

	public void setPostNum(String postNum) {
		this.postNum = postNum;
	}

	public String getConcernNum() {
		return concernNum;
	}

	public void setConcernNum(String concernNum) {
		this.concernNum = concernNum;
	}

	public String getFanNum() {
		return fanNum;
	}

	public void setFanNum(String fanNum) {
		this.fanNum = fanNum;
	}

	public String getIsSeller() {
		return isSeller;
	}

	public void setIsSeller(String isSeller) {
		this.isSeller = isSeller;
	}

	public String getIsKennel() {
		return isKennel;
	}

	public void setIsKennel(String isKennel) {
		this.isKennel = isKennel;
	}

	public String getLoginPlatform() {
		return loginPlatform;
	}

	public void setLoginPlatform(String loginPlatform) {
		this.loginPlatform = loginPlatform;
	}

	public ArrayList<UserPetListB> getPets() {
		return pets;
	}

	public void setPets(ArrayList<UserPetListB> pets) {
		this.pets = pets;
	}
}
