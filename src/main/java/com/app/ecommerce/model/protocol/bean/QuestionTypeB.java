/*
 * Extends BaseModeB with a result that is a list of QuestionTypeResultB, null until setResult
 * runs.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class QuestionTypeB extends BaseModeB {

	private ArrayList<QuestionTypeResultB> result;

	public ArrayList<QuestionTypeResultB> getResult() {
		return result;
	}

	public void setResult(ArrayList<QuestionTypeResultB> result) {
		this.result = result;
	}
}
