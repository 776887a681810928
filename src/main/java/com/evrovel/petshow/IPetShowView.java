/*
 * Presenter callbacks for finished list, filter, city and ordered loads, plus the isThem flag.
 */
package com.evrovel.petshow;

public interface IPetShowView extends IPetShowWidgetView {
	void getData();
	void getFilterBack();
	void getCityResult();
	void getOrderBack();
	boolean isThem();
}
