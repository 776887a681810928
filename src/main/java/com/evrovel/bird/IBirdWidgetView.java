/*
 * Host contract that BridDetailsActivity implements and BirdDetailWidget both uses and forwards
 * to: pet id, toast, closing, web page, contact and share.
 */
package com.evrovel.bird;

import android.content.Context;

import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.ui.IView;

public interface IBirdWidgetView extends IView {
    public PetIdForm getIdFrom();

    public void showToast(String mes);

    public void finishActivity();

    public void showWeb(String webUrl);

    public Context getActivity();

    public void connect();

    public void share(String petId);
}
