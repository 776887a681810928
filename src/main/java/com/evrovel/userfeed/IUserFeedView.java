/*
 * Adds sharing and data-filling callbacks to the user feed widget view.
 */
package com.evrovel.userfeed;

public interface IUserFeedView extends IUserFeedWidgetView {
	/**
	 * 分享功能
	 */
	 void  toShare();
	 /**
	  * 填充数据
	  */
	void  fullData();


}
