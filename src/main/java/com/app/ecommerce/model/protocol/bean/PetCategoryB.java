/*
 * Extends BaseModeB with a result that is a list of PetCategoryResultB entries; it stays null
 * until setResult is called, and the stored list is returned as given.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PetCategoryB extends BaseModeB implements Serializable{
	private ArrayList<PetCategoryResultB> result;

	public ArrayList<PetCategoryResultB> getResult() {
		return result;
	}

	public void setResult(ArrayList<PetCategoryResultB> result) {
		this.result = result;
	}

}
