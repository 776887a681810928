/*
 * Carries one answer as plain string fields: the answerer's id, nickname, portrait and sex, the
 * answer text and its post date. Nothing is parsed or checked, so each getter returns exactly what
 * was set, null included.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One answer to a question.
 */
public class PingLun implements Serializable {

	private String userId;
	private String nickName;
	private String portrait;
	private String sex;
	private String content;
	/**
	 * Kept as text, so its format is whatever the sender used.
	 */
	private String postDate;
	/**
	 * A second nickname beside nickName, so one answer carries two names; which one a screen shows
	 * is up to the code reading it.
	 */
	private String replyNickName;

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPostDate() {
		return postDate;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public String getReplyNickName() {
		return replyNickName;
	}

	public void setReplyNickName(String replyNickName) {
		this.replyNickName = replyNickName;
	}
}
