package com.evrovel.userfans;

import com.app.ecommerce.model.protocol.bean.UserFollowB;

/**
 * 粉丝
 * 
 * 
 */
public interface IUserFansView extends IUserFansWidgetView {
	/***
	 * 获取粉丝信息
	 * @param obj
	 */
	void getData(UserFollowB obj);
	/**
	 * 刷新数据
	 */
	void removeData(String fllowId);
}
