/*
 * Detail-page view contract that adds one hook for filling the page to the widget view calls.
 */
package com.evrovel.userfeeddetial;

/**
 * @功能 宠物圈详情view
 */
public interface IUserFeedDetialView extends IUserFeedDetialWidgetView {


    public void fulldata();//本页面的所有数据填充流程都创建在这里。
}
