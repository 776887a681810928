/*
 * Form pairing a buyType string with a list of OrderDetiaListB entries; the setter keeps the
 * caller's list reference, so later changes to that list show through.
 */
package com.app.ecommerce.model.form;

import java.util.ArrayList;

public class OrderDetiaFormB extends Form{

	private String buyType;
	
	private ArrayList<OrderDetiaListB> listB;

	public String getBuyType() {
		return buyType;
	}

	public void setBuyType(String buyType) {
		this.buyType = buyType;
	}

	public ArrayList<OrderDetiaListB> getListB() {
		return listB;
	}

	public void setListB(ArrayList<OrderDetiaListB> listB) {
		this.listB = listB;
	}
}
