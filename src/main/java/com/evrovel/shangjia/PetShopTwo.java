/*
 * A plain holder that pairs a list of PetShopping items with a boolean flag. datas stays null
 * until setDatas is called.
 */
package com.evrovel.shangjia;

import com.app.ecommerce.model.bean.PetShopping;

import java.util.ArrayList;

public class PetShopTwo {
	private boolean isShell;
	private ArrayList<PetShopping> datas;

	public boolean isShell() {
		return isShell;
	}

	public void setShell(boolean isShell) {
		this.isShell = isShell;
	}

	public ArrayList<PetShopping> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<PetShopping> datas) {
		this.datas = datas;
	}
}
