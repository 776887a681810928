package com.app.ecommerce.model.bean;

import java.util.ArrayList;

/**
 * Order list request, sent as JSON: the buyer and the ids of the pets to order.
 */
public class QingDanBean {

	/**
	 * Field names become JSON keys, so renaming userId or ids changes the request.
	 */
	private String userId;
	private ArrayList<String> ids;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public ArrayList<String> getIds() {
		return ids;
	}

	public void setIds(ArrayList<String> ids) {
		this.ids = ids;
	}
}
