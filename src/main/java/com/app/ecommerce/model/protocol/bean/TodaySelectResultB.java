/*
 * Wraps a list of TodaySelectListB entries; getList returns the stored list itself, and null
 * before setList.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Today's selected lots.
 */
public class TodaySelectResultB implements Serializable {

	private ArrayList<TodaySelectListB> list;

	public ArrayList<TodaySelectListB> getList() {
		return list;
	}

	public void setList(ArrayList<TodaySelectListB> list) {
		this.list = list;
	}
}
