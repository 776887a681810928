/*
 * View contract that adds a callback delivering dog data or a failure reason.
 */
package com.evrovel.cat;

import com.app.ecommerce.model.protocol.bean.DogB;

public interface ICatView extends ICatWidgetView {
	void getData(DogB dogData, String failReason);
}
