/*
 * Response wrapper whose result is a list of CatListDetails; the getter returns the stored list
 * itself, so changes to it show here.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

import java.util.ArrayList;

public class CatList extends BaseModeB {

	private ArrayList<CatListDetails> result;

	public ArrayList<CatListDetails> getResult() {
		return result;
	}

	public void setResult(ArrayList<CatListDetails> result) {
		this.result = result;
	}

}
