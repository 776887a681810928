package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

import java.util.ArrayList;

/**
 * Response wrapper of the seller's pet management list: one page of the seller's pets.
 */
public class PetManager extends BaseModeB {

	/**
	 * This is null until set, for example when a response carries no result, so check it before
	 * calling getList().
	 */
	private PetManagerResult result;

	public PetManagerResult getResult() {
		return result;
	}

	public void setResult(PetManagerResult result) {
		this.result = result;
	}

	/**
	 * One page of pets. Static so Gson can build it without a PetManager.
	 */
	public static class PetManagerResult {
		private ArrayList<PetShopping> list;

		public ArrayList<PetShopping> getList() {
			return list;
		}

		public void setList(ArrayList<PetShopping> list) {
			this.list = list;
		}
	}
}
