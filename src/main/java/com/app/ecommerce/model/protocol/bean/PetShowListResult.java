/*
 * Wraps the list of PetShowInfoB entries; getList returns the stored list itself, not a copy, and
 * it stays null until setList runs.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of pets for sale.
 */
public class PetShowListResult implements Serializable {

	private ArrayList<PetShowInfoB> list;

	public ArrayList<PetShowInfoB> getList() {
		return list;
	}

	public void setList(ArrayList<PetShowInfoB> list) {
		this.list = list;
	}
}
