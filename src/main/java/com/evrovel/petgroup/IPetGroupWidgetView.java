/*
 * Callbacks the pet group adapter and presenter use to reach the screen: the hosting Activity, the
 * current TypeForm, toasts, and opening photos, post detail, Q&A and topics.
 */
package com.evrovel.petgroup;

import android.app.Activity;

import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.TypeForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.IView;

public interface IPetGroupWidgetView extends IView {
	public void checkPhoto(PhotoForm form);

	public void toFeedDetial(postIdFrom form);

	public Activity getActivity();

	/**
	 * A non-null form puts the adapter and presenter in topic mode, where one topic's feed and its
	 * info are loaded.
	 */
	public TypeForm getForm();

	public void showToasts(String msg);
	
	public void toQA(MessageTypeFrom form);
	
	public void toTopic();

	public void toWriteTopic();

	public void OnFinish();
}
