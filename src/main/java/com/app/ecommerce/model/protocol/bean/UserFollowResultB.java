/*
 * One entry of a follow or fan list: the user's id, nickname, portrait and latest-information
 * text, all plain strings.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One followed user or fan.
 */
public class UserFollowResultB implements Serializable {

	private String userId;
	/**
	 * Spelled nickname in lower case, unlike nickName in the other beans, so a mapper that matches
	 * by field name expects the key nickname here.
	 */
	private String nickname;
	private String portrait;
	private String lastestInfomation;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getLastestInfomation() {
		return lastestInfomation;
	}

	public void setLastestInfomation(String lastestInfomation) {
		this.lastestInfomation = lastestInfomation;
	}
}
