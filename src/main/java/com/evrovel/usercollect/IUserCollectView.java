/*
 * Adds to the widget view a callback that receives loaded collection results.
 */
package com.evrovel.usercollect;

import com.app.ecommerce.model.protocol.bean.UserCollcetInfo;

public interface IUserCollectView extends IUserCollectWidgetView{

	void getUserInfo(  UserCollcetInfo obj);

}
