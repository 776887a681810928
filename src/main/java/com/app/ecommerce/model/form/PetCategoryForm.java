/*
 * Form carrying a list of PetCategoryListB items; the field is package-private and the accessors
 * pass the same list reference in and out.
 */
package com.app.ecommerce.model.form;

import com.app.ecommerce.model.protocol.bean.PetCategoryListB;

import java.util.ArrayList;

public class PetCategoryForm extends Form{

	ArrayList<PetCategoryListB> petCategory;

	public ArrayList<PetCategoryListB> getPetCategory() {
		return petCategory;
	}

	public void setPetCategory(ArrayList<PetCategoryListB> petCategory) {
		this.petCategory = petCategory;
	}
	
	
}
