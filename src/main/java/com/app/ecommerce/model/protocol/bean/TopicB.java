/*
 * Extends BaseModeB with an ArrayList of TopicResultB items as its result, null until set and
 * returned by reference.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class TopicB extends BaseModeB {


	private ArrayList<TopicResultB> result;

	public ArrayList<TopicResultB> getResult() {
		return result;
	}

	public void setResult(ArrayList<TopicResultB> result) {
		this.result = result;
	}
}
