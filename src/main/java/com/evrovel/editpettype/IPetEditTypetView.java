/*
 * Category list view that also receives the loaded category response.
 */
package com.evrovel.editpettype;

import com.app.ecommerce.model.protocol.bean.PetCategoryB;

public interface IPetEditTypetView extends IPetEditTypeWidgetView{

    void getData(PetCategoryB obj);

}
