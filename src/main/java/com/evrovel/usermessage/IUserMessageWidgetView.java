package com.evrovel.usermessage;

import android.app.Activity;

import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.ui.IView;

public interface IUserMessageWidgetView extends IView{
	void onFinish();

	void showToasta(String msg);

	Activity getActivity();

	void toSystemNotify();

	void toUserComment(MessageTypeFrom form);

	void toDingYue();

}
