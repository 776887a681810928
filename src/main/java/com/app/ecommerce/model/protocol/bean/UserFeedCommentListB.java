/*
 * Holds one comment on a post as a plain Serializable bean: the commenter's id, name, portrait,
 * text and sex, stored as given with no checks.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One comment on a post.
 */
public class UserFeedCommentListB implements Serializable {

	private String userId;
	private String nickName;
	private String portrait;
	private String content;
	/**
	 * Kept as a String; the detail test expects a woman commenter's row to show the img_woman_pet
	 * icon.
	 */
	private String sex;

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
