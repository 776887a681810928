/*
 * Groups one seller's ShoppingCart lines under the seller's name and portrait. Its own select flag
 * is separate from each line's flag, so the screen code keeps the two in step.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart lines of one seller. select is the check state on screen.
 */
public class ShoppingCartProductB implements Serializable {

	private String name;
	private String portrait;
	private ArrayList<ShoppingCart> list;
	/**
	 * Starts false; setting it leaves the select of each line in list unchanged.
	 */
	private boolean select;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public ArrayList<ShoppingCart> getList() {
		return list;
	}

	public void setList(ArrayList<ShoppingCart> list) {
		this.list = list;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
