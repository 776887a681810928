/*
 * Holds one page of grid cells; the list is null until set and keeps the cells in the order given.
 */
package com.app.ecommerce.model.bean;

import java.util.ArrayList;

/**
 * One page of the category grid.
 */
public class PetCategoryGirdDetail {

	private ArrayList<PetCategoryGirdDetailB> list;

	public ArrayList<PetCategoryGirdDetailB> getList() {
		return list;
	}

	public void setList(ArrayList<PetCategoryGirdDetailB> list) {
		this.list = list;
	}
}
