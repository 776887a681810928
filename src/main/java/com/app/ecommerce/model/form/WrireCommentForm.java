package com.app.ecommerce.model.form;

/**
 * What a written comment answers: the post or question (parentId), the writer, the user replied to,
 * and the type (the "daren_wenda" string for an answer to a question).
 */
public class WrireCommentForm extends Form {

	/**
	 * Either a post id or a question id; read it together with type, which marks the question
	 * case.
	 */
	private String parentId;
	/**
	 * The writer; replyUserId names the other user, the one being answered.
	 */
	private String userId;
	private String replyUserId;
	private String type;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getReplyUserId() {
		return replyUserId;
	}

	public void setReplyUserId(String replyUserId) {
		this.replyUserId = replyUserId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
