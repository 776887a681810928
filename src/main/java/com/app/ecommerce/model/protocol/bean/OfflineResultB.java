/*
 * Wraps the events of one page in a single list of OfflineResultListB. The list is null until set,
 * so check it before iterating.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of offline events.
 */
public class OfflineResultB implements Serializable {

	private ArrayList<OfflineResultListB> list;

	public ArrayList<OfflineResultListB> getList() {
		return list;
	}

	public void setList(ArrayList<OfflineResultListB> list) {
		this.list = list;
	}
}
