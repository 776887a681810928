/*
 * Extends BaseModeB with one PetInfoBjres pet record, exposed as result.
 */
package com.app.ecommerce.model.protocol.bean;

public class PetInfoBJ extends BaseModeB {

	
	private PetInfoBjres result;

	public PetInfoBjres getResult() {
		return result;
	}

	public void setResult(PetInfoBjres result) {
		this.result = result;
	}
	
	
	
	
	
	
}
