/*
 * Extends BaseModeB with a result list of SubscribeManageResultB items, held by reference and null
 * until setResult is called.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class SubscribeManageB extends BaseModeB{

	private ArrayList<SubscribeManageResultB> result;

	public ArrayList<SubscribeManageResultB> getResult() {
		return result;
	}

	public void setResult(ArrayList<SubscribeManageResultB> result) {
		this.result = result;
	}
}
