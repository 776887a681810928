/*
 * Serializable set of five notification counts (system, comment, like, question and subscribe),
 * each kept as a string rather than a number. A caller that adds them up or compares them to zero
 * has to parse each one first. It must also handle null, since a count that was never set stays
 * null.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class MessageCountResultB implements Serializable {
	private String systemNotifyCount;
	private String commentNotifyCount;
	private String likeNotifyCount;
	private String questionNotifyCount;
	private String subscribeNotifyCount;

	public String getSystemNotifyCount() {
		return systemNotifyCount;
	}

	public void setSystemNotifyCount(String systemNotifyCount) {
		this.systemNotifyCount = systemNotifyCount;
	}

	public String getCommentNotifyCount() {
		return commentNotifyCount;
	}

	public void setCommentNotifyCount(String commentNotifyCount) {
		this.commentNotifyCount = commentNotifyCount;
	}

	public String getLikeNotifyCount() {
		return likeNotifyCount;
	}

	public void setLikeNotifyCount(String likeNotifyCount) {
		this.likeNotifyCount = likeNotifyCount;
	}

	public String getQuestionNotifyCount() {
		return questionNotifyCount;
	}

	public void setQuestionNotifyCount(String questionNotifyCount) {
		this.questionNotifyCount = questionNotifyCount;
	}

	public String getSubscribeNotifyCount() {
		return subscribeNotifyCount;
	}

	public void setSubscribeNotifyCount(String subscribeNotifyCount) {
		this.subscribeNotifyCount = subscribeNotifyCount;
	}

}
