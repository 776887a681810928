/*
 * Extends BaseModeB with an ArrayList of UserFollowResultB items as its result, returned by
 * reference rather than copied.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class UserFollowB  extends BaseModeB{
	private ArrayList<UserFollowResultB> result;

	public ArrayList<UserFollowResultB> getResult() {
		return result;
	}

	public void setResult(ArrayList<UserFollowResultB> result) {
		this.result = result;
	}


}
