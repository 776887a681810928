/*
 * Screen contract adding fullData, called after data loads, and toShare.
 */
package com.evrovel.petgroup;

public interface IPetGroupView extends IPetGroupWidgetView {

	public void fullData();

	public void toShare();

	
}
