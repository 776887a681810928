/*
 * Response model extending BaseModeB whose result is a list of InformationResultB entries, null
 * until set.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class InformationB extends BaseModeB {
	
	private ArrayList<InformationResultB> result;

	public ArrayList<InformationResultB> getResult() {
		return result;
	}

	public void setResult(ArrayList<InformationResultB> result) {
		this.result = result;
	}
	
}
