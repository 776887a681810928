/*
 * View contract exposing its host Activity, a search action and a dog screen opened by IdFrom.
 */
package com.evrovel.cat;

import android.app.Activity;

import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.ui.IView;

public interface ICatWidgetView extends IView {
	public Activity getActivity();
	void toSearch();
	void toDogShow(IdFrom id);
}
