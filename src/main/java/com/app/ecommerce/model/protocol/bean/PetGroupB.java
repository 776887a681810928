/*
 * Extends BaseModeB with one PetGroupResultB value, exposed as result.
 */
package com.app.ecommerce.model.protocol.bean;

public class PetGroupB extends BaseModeB {
    private PetGroupResultB result;

	public PetGroupResultB getResult() {
		return result;
	}

	public void setResult(PetGroupResultB result) {
		this.result = result;
	}



}
