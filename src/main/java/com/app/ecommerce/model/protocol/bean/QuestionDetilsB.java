/*
 * Carries one question's id, type, title, text and date, plus the asker's nickname and portrait,
 * all as strings with no checks, so each getter returns what was set, null included.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * A question with its asker.
 */
public class QuestionDetilsB implements Serializable {

	private String questionId;
	/**
	 * The type arrives by name, not by the id that QuestionTypeResultB pairs with a name, so
	 * matching against that list compares names.
	 */
	private String questionTypeName;
	private String title;
	private String content;
	private String nickName;
	private String portrait;
	private String postDate;
	/**
	 * A count held as text; arithmetic needs Integer.parseInt, which turns "3" into 3 but throws
	 * on null or an empty string.
	 */
	private String commentNum;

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public String getPostDate() {
		return postDate;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
}
