/*
 * Serializable class extending BaseModeB whose result is one PetShowListResult, read and written
 * through accessors.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class PetShowListB extends BaseModeB implements Serializable {

	private PetShowListResult result;

	public PetShowListResult getResult() {
		return result;
	}

	public void setResult(PetShowListResult result) {
		this.result = result;
	}

	
}
