/*
 * A plain id-and-name pair; both are strings, so comparing two ids must use equals, not ==.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One question type: id and name.
 */
public class QuestionTypeResultB implements Serializable {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
