/*
 * One received item with fields for two kinds of target: postId and coverUrl belong to a post,
 * while questionId, questionTypeName and title belong to a question. No field marks which kind an
 * item is, so a reader has to test which ids are present.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One comment or answer the user received.
 */
public class UserReceiveCommentListB implements Serializable {

	private String userId;
	private String nickName;
	private String portrait;
	private String content;
	/**
	 * Kept as text, with no date parsing.
	 */
	private String postDate;
	private String postId;
	private String questionId;
	private String questionTypeName;
	private String title;
	private String coverUrl;
	/**
	 * Spelled rceivedComment, and the getter and setter keep that spelling; a mapper that matches
	 * by name needs the key spelled the same.
	 */
	private String rceivedComment;
	/**
	 * replyNickName and replyContent are a second name-and-text pair next to nickName and content,
	 * so one item can hold two messages.
	 */
	private String replyNickName;
	private String replyContent;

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

	public String getPostDate() {
		return postDate;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getQuestionTypeName() {
		return questionTypeName;
	}

	public void setQuestionTypeName(String questionTypeName) {
		this.questionTypeName = questionTypeName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getRceivedComment() {
		return rceivedComment;
	}

	public void setRceivedComment(String rceivedComment) {
		this.rceivedComment = rceivedComment;
	}

	public String getReplyNickName() {
		return replyNickName;
	}

	public void setReplyNickName(String replyNickName) {
		this.replyNickName = replyNickName;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
}
