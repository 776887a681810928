/*
 * Wraps the theme rows in a single list field. The list stays null until it is set, so callers
 * must check for null before iterating it.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Theme rows of the mall.
 */
public class GoodSelectThemResultB implements Serializable {

	private ArrayList<GoodSelectThemListB> list;

	public ArrayList<GoodSelectThemListB> getList() {
		return list;
	}

	public void setList(ArrayList<GoodSelectThemListB> list) {
		this.list = list;
	}
}
