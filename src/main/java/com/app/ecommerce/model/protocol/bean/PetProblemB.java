/*
 * Extends BaseModeB with one PetProblemResultB value, exposed as result.
 */
package com.app.ecommerce.model.protocol.bean;

public class PetProblemB extends BaseModeB{
	
	 private PetProblemResultB result;

	public PetProblemResultB getResult() {
		return result;
	}

	public void setResult(PetProblemResultB result) {
		this.result = result;
	}

	
}
