/*
 * Adds collection-text, notify and pet-data callbacks to the widget view contract.
 */
package com.evrovel.petdetial;

import com.app.ecommerce.model.protocol.bean.PetInfoBJ;

public interface IPetDetialView extends IPetDetialWidgetView {
	public void changeCollectionText();

	void notifa();

	public void getData(PetInfoBJ bj);
}
