package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of received comments.
 */
public class UserReceiveCommentResultB implements Serializable {

	/**
	 * Null when absent; getList returns this same list, not a copy.
	 */
	private ArrayList<UserReceiveCommentListB> list;

	public ArrayList<UserReceiveCommentListB> getList() {
		return list;
	}

	public void setList(ArrayList<UserReceiveCommentListB> list) {
		this.list = list;
	}
}
