/*
 * Four strings for one notice: who sent it, that sender's portrait, the text and the send time.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One system notice.
 */
public class SystemNotifyResultB implements Serializable {

	private String sendName;
	private String portrait;
	private String content;
	/**
	 * Text, not a parsed date, so sorting notices by it is only right if the sender's format sorts
	 * as text.
	 */
	private String sendTime;

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
}
