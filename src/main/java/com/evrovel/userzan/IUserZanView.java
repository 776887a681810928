/*
 * Callbacks for a liked-posts screen: receiving a loaded result and starting a share.
 */
package com.evrovel.userzan;

import com.app.ecommerce.model.protocol.bean.UserZanInfo;

public interface IUserZanView extends IUserZanWidgetView{
public void getUserInfo(UserZanInfo userZanInfo);

public void toShare();


}
