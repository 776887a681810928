/*
 * Callbacks a received-comment widget needs from its host: finishing, the Activity, toasts,
 * opening question or comment writing, and supplying a MessageTypeFrom form.
 */
package com.evrovel.userreceivecomment;

import android.app.Activity;

import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.ui.IView;

public interface IUserReceiveCommentWidgetView extends IView{



	void onFinish();

	Activity getActivity();

	void showTosat(String string);

	void toWriteQuestion();

	void toWriteComment(WrireCommentForm form);

	MessageTypeFrom getForm();

	
}
