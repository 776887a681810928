/*
 * Extends the picker's widget view with fulldata, which TopicSelectPresenter calls once topics
 * load.
 */
package com.evrovel.topicselect;

public interface ITopicSelectView extends ITopicSelectWidgetView {
	public void fulldata();
}
