/*
 * Declares what the view must accept from the presenter: the transport-way result and, when the
 * server reports error code "0", one of three payment payloads.
 */
package com.evrovel.orderdetial;

import com.app.ecommerce.model.bean.TransportWay;
import com.app.ecommerce.model.protocol.bean.PayCallBackB;
import com.app.ecommerce.model.protocol.bean.UnPayCallBackB;
import com.app.ecommerce.model.protocol.bean.WXPayCallBackB;

public interface IOrderDetialView extends IOrderDetialWidgetView{
	

	public void updateTranspost(TransportWay.PortWay portWay);
	
	void getAliData(PayCallBackB aliData);
	
	void getWXData(WXPayCallBackB wxData);
	
	void getUnData(UnPayCallBackB unData);
}
