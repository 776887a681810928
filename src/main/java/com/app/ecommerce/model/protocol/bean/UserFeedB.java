/*
 * Extends BaseModeB with an ArrayList of UserFeedResultB entries as its result, null until
 * setResult is called.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class UserFeedB extends BaseModeB {
	private ArrayList<UserFeedResultB> result;

	public ArrayList<UserFeedResultB> getResult() {
		return result;
	}

	public void setResult(ArrayList<UserFeedResultB> result) {
		this.result = result;
	}
}
