/*
 * Carries a topic's id, name, description text and cover address. Compared with TopicResultB it
 * adds content and calls its id field id rather than topicId, so code moving between the two must
 * map one onto the other.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One topic with its description.
 */
public class TopicInfoResultB implements Serializable {

	private String id;
	private String name;
	private String content;
	private String coverUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}
}
