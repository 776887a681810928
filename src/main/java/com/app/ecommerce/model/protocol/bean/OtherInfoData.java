/*
 * Holds another user's profile in plain fields with getters and setters and no checks. It carries
 * the nickname, portrait and sex, two counts, and the list of that user's pets.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Home page of another user: profile, counts and pets.
 */
public class OtherInfoData implements Serializable {

	private String nickName;
	private String portrait;
	private String sex;
	/**
	 * concernNum and fanNum are strings, so parse them before any arithmetic. Each is null when
	 * left unset.
	 */
	private String concernNum;
	private String fanNum;
	/**
	 * Holds that user's pets as UserPetListB entries, and stays null until set.
	 */
	private ArrayList<UserPetListB> pets;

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

	public ArrayList<UserPetListB> getPets() {
		return pets;
	}

	public void setPets(ArrayList<UserPetListB> pets) {
		this.pets = pets;
	}
}
