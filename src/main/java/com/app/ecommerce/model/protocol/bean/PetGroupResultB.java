/*
 * Wraps one page of posts in a single list of PetGroupResultListB. The list stays null until set,
 * so check it before iterating.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of pet community posts.
 */
public class PetGroupResultB implements Serializable {

	private ArrayList<PetGroupResultListB> list;

	public ArrayList<PetGroupResultListB> getList() {
		return list;
	}

	public void setList(ArrayList<PetGroupResultListB> list) {
		this.list = list;
	}
}
