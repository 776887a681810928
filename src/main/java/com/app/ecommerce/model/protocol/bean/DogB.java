/*
 * Response model extending BaseModeB whose PetTypeB result is a public field and can also be
 * reached through its accessors.
 */
package com.app.ecommerce.model.protocol.bean;

public class DogB  extends BaseModeB {
    public PetTypeB result;

	public PetTypeB getResult() {
		return result;
	}

	public void setResult(PetTypeB result) {
		this.result = result;
	}
	
	
}
