/*
 * Extends the widget view contract with fulldata, which TopicPresenter calls after a successful
 * topic load.
 */
package com.evrovel.topic;

public interface ITopicView extends ITopicWidgetView {
	public void fulldata();
}
