/*
 * Form holding a single isPetGroup flag, false until it is set.
 */
package com.app.ecommerce.model.form;

public class QATypeForm extends Form{

	private boolean isPetGroup;

	public boolean isPetGroup() {
		return isPetGroup;
	}

	public void setPetGroup(boolean isPetGroup) {
		this.isPetGroup = isPetGroup;
	}
	
	
}
