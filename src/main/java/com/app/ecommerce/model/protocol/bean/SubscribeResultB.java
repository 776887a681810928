/*
 * Wraps the list of SubscribeListB articles; the getter returns the stored list, which stays null
 * until setList is called.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of subscribed articles.
 */
public class SubscribeResultB implements Serializable {

	private ArrayList<SubscribeListB> list;

	public ArrayList<SubscribeListB> getList() {
		return list;
	}

	public void setList(ArrayList<SubscribeListB> list) {
		this.list = list;
	}
}
