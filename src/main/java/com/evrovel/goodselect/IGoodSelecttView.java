/*
 * Adds fullData, which the presenter calls once loaded data is ready to show.
 */
package com.evrovel.goodselect;

public interface IGoodSelecttView extends IGoodSelectWidgetView {

	void fullData();

}
