/*
 * Response model extending BaseModeB whose result is a list of DogAdvsDetail entries, null until
 * set.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class DogAdvs extends BaseModeB {

	private ArrayList<DogAdvsDetail> result;

	public ArrayList<DogAdvsDetail> getResult() {
		return result;
	}

	public void setResult(ArrayList<DogAdvsDetail> result) {
		this.result = result;
	}
}
