/*
 * Order-list view contract: the widget callbacks plus getData, which redisplays orders.
 */
package com.evrovel.userorder;

public interface IUserOrderView extends IUserOrderWidegtView{

	void getData();
}
