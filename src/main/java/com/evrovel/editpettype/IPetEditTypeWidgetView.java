/*
 * Host callbacks for the category list: finish, activity access, and forwarding the chosen
 * category form.
 */
package com.evrovel.editpettype;

import android.app.Activity;

import com.app.ecommerce.model.form.PetCategoryForm;
import com.app.ecommerce.ui.IView;

public interface IPetEditTypeWidgetView extends IView {

    void onFnishs();

    Activity getActivity();

    void toPetEditTypeName(PetCategoryForm form);

}
