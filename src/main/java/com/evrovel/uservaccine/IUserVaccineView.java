package com.evrovel.uservaccine;

import com.app.ecommerce.model.protocol.bean.VaccineB;

/**
 * View for the vaccine screen; adds the data callback to the widget view contract.
 */
public interface IUserVaccineView extends IUserVaccineWidgetView {

	/**
	 * Shows the loaded vaccine records.
	 * 
	 * @param obj
	 */
	public void fullData(VaccineB obj);

}
