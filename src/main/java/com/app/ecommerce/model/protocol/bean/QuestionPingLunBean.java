package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of answers to a question.
 */
public class QuestionPingLunBean implements Serializable {

	/**
	 * Null when absent; getList returns this same list, not a copy.
	 */
	private ArrayList<PingLun> list;

	public ArrayList<PingLun> getList() {
		return list;
	}

	public void setList(ArrayList<PingLun> list) {
		this.list = list;
	}
}
