/*
 * Host callbacks for the select-name widget: finish, return to pet editing, activity access,
 * category form.
 */
package com.evrovel.edit.pet.type.name;

import android.app.Activity;

import com.app.ecommerce.model.form.PetCategoryForm;
import com.app.ecommerce.ui.IView;

public interface IPetTypeSelectNameWidgetView extends IView {

    void onFinish();

    Activity getActivity();

    void backToPetEdit();

    PetCategoryForm getForm();

}
