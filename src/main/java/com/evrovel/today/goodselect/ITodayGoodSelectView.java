package com.evrovel.today.goodselect;

/**
 * 淘宠义拍页面的接口
 *
 */
public interface ITodayGoodSelectView extends ITodayGoodSelectWidgetView {

	/**
	 * 全部数据
	 */
	void fullData();
}
