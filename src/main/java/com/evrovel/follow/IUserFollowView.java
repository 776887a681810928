/*
 * Contract for the follow-list view: it receives the loaded follow data and removes one followed
 * entry.
 */
package com.evrovel.follow;

import com.app.ecommerce.model.protocol.bean.UserFollowB;

/**
 * 用户关注列表IView
 */
public interface IUserFollowView extends IUserFollowWidgetView{
	
	public void getData(UserFollowB data);
	
	public void removeData(String fllowId);

}
