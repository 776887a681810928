/*
 * Form describing a topic by image, text and id strings plus an isTopic flag. Each value is stored
 * and returned as given, and starts as null or false until it is set.
 */
package com.app.ecommerce.model.form;

public class TypeForm extends Form {

	private String topicImage;
	private boolean isTopic;
	

	public String getTopicImage() {
		return topicImage;
	}

	public void setTopicImage(String topicImage) {
		this.topicImage = topicImage;
	}




	public String getTopicTxt() {
		return topicTxt;
	}

	public void setTopicTxt(String topicTxt) {
		this.topicTxt = topicTxt;
	}




	private String topicTxt;
	


	private String TopicId;
	
	public String getTopicId() {
		return TopicId;
	}

	public void setTopicId(String topicId) {
		TopicId = topicId;
	}

	public boolean isTopic() {
		return isTopic;
	}

	public void setTopic(boolean isTopic) {
		this.isTopic = isTopic;
	}
}
