/*
 * Form carrying one Id string, null until setId is called.
 */
package com.app.ecommerce.model.form;

public class postIdFrom extends Form {

	private String Id;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}
	
}
