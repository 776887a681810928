/*
 * Response wrapper whose single result payload is a PetCategoryGirdDetail, added to the BaseModeB
 * fields.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

public class PetCategoryGird extends BaseModeB{
	private PetCategoryGirdDetail result;

	public PetCategoryGirdDetail getResult() {
		return result;
	}

	public void setResult(PetCategoryGirdDetail result) {
		this.result = result;
	}
	
}
