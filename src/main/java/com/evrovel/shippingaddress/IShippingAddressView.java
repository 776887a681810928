/*
 * Adds the presenter's two result hooks: showing a fetched address book and dropping a deleted
 * row.
 */
package com.evrovel.shippingaddress;

import com.app.ecommerce.model.protocol.bean.ShoppingAdressB;

/**
 * 收货地址管理主页__IShippingAddressView
 * 获取用户的收货地址管理
 */

public interface IShippingAddressView extends IShippingAddressWidgetView{

	void getData(ShoppingAdressB objs);
	void updataAdapter();
}
