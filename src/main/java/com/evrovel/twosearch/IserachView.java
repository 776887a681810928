/*
 * Callbacks through which a loader hands a page its loaded category data or an error message.
 */
package com.evrovel.twosearch;

import com.app.ecommerce.model.bean.PetCategoryGird;

public interface IserachView {
	void getDataBack(PetCategoryGird pcg, String type);

	void showError(String netError);

}
