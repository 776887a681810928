/*
 * Declares the callbacks a user feed screen provides: toasts, photo viewing, its Activity,
 * closing, and opening a post's detail.
 */
package com.evrovel.userfeed;

import android.app.Activity;

import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.IView;

public interface IUserFeedWidgetView extends IView {
	 void showToasts(String  text);
	 void  checkPhoto(PhotoForm photoForm);
	 Activity getActivity();
	 void OnFinish();
	 void toFeedDetial(postIdFrom form);
	 
}
