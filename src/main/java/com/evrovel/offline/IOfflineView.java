/*
 * Adds fullData, which OfflinePresenter calls after each successful data reply.
 */
package com.evrovel.offline;

public interface IOfflineView extends IOfflineWidgetView{
	public void fullData();
}
