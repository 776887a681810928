/*
 * Host callbacks for the guide widget, which calls toHome from its start button.
 */
package com.evrovel.guidviewpager;

import com.app.ecommerce.ui.IView;

public interface IGuideViewPagerWidgetView extends IView {

	void onfinish();
	void toHome();
	
}
