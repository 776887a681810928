package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the pet home list.
 */
public class PetTypeB implements Serializable {

	/**
	 * Null when absent; getList returns this same list, so edits to it show here.
	 */
	private ArrayList<PetInfoB> list;

	public ArrayList<PetInfoB> getList() {
		return list;
	}

	public void setList(ArrayList<PetInfoB> list) {
		this.list = list;
	}
}
