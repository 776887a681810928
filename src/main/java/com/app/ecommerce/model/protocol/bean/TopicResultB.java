/*
 * The short form of a topic for lists: id, name and cover, without the description that
 * TopicInfoResultB adds; its id is read with getTopicId.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One topic of the topic list.
 */
public class TopicResultB implements Serializable {

	private String topicId;
	private String name;
	private String coverUrl;

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}
}
