/*
 * View contract for closing the screen, reaching its Activity and opening one post's detail page.
 */
package com.evrovel.userzan;

import android.app.Activity;

import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.IView;

public interface IUserZanWidgetView extends IView{
	public void finishAct();
	public Activity getActivity();
	public void toFeedDetial(postIdFrom outForm);
}
