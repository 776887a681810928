/*
 * Serializable page of PetProblemListB entries with an identify string and a totalPage count kept
 * as text.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PetProblemResultB  implements Serializable{
	 private String identify;
	/**
	 * Text, not a number; callers comparing or looping over pages must parse it and handle null.
	 */
	private String totalPage;
	
	private ArrayList<PetProblemListB> list;

	public String getIdentify() {
		return identify;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public ArrayList<PetProblemListB> getList() {
		return list;
	}

	public void setList(ArrayList<PetProblemListB> list) {
		this.list = list;
	}

	
}
