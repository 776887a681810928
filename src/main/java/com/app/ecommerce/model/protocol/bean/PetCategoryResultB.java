package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One kind of pet (its row in the category list) and the categories under it.
 */
public class PetCategoryResultB implements Serializable {

	private String name;
	/**
	 * The categories under this kind of pet; null if the key is missing, so a row may have no
	 * children.
	 */
	private ArrayList<PetCategoryListB> petCategory;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<PetCategoryListB> getPetCategory() {
		return petCategory;
	}

	public void setPetCategory(ArrayList<PetCategoryListB> petCategory) {
		this.petCategory = petCategory;
	}
}
