/*
 * Adds fulldata, which the presenter calls after a successful information load.
 */
package com.evrovel.information;

public interface IInformationView extends IInformationWidgetView{

	/**填充数据
	 */
	void fulldata();

}
