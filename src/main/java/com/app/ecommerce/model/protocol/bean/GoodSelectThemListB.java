package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme row of the mall: its adverts (the first is the row picture) and its goods.
 */
public class GoodSelectThemListB implements Serializable {

	/**
	 * May be null or empty; the row picture is advertList.get(0), so check the size before reading
	 * it.
	 */
	private ArrayList<MallAdvertList> advertList;
	private ArrayList<MerchList> merchList;

	public ArrayList<MallAdvertList> getAdvertList() {
		return advertList;
	}

	public void setAdvertList(ArrayList<MallAdvertList> advertList) {
		this.advertList = advertList;
	}

	public ArrayList<MerchList> getMerchList() {
		return merchList;
	}

	public void setMerchList(ArrayList<MerchList> merchList) {
		this.merchList = merchList;
	}
}
