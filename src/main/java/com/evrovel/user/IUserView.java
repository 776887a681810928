/*
 * Extends the user page view contract with a callback that receives loaded user info.
 */
package com.evrovel.user;

import com.app.ecommerce.model.protocol.bean.UserInfoResultB;

public interface IUserView extends IUserWidgetView {

    public void getData(UserInfoResultB data);
}
