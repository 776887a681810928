/*
 * Response wrapper whose result is a list of CityResult entries, added to what BaseModeB already
 * carries.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

import java.util.ArrayList;

public class CityBean extends BaseModeB{
	private ArrayList<CityResult> result;

	public ArrayList<CityResult> getResult() {
		return result;
	}

	public void setResult(ArrayList<CityResult> result) {
		this.result = result;
	}
	
}
