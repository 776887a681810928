/*
 * Wraps a list of UserFeedCommentListB comments; the getter returns the stored list reference,
 * null until setList runs.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of comments on a post.
 */
public class UserFeedDetialCommentResultB implements Serializable {

	private ArrayList<UserFeedCommentListB> list;

	public ArrayList<UserFeedCommentListB> getList() {
		return list;
	}

	public void setList(ArrayList<UserFeedCommentListB> list) {
		this.list = list;
	}
}
