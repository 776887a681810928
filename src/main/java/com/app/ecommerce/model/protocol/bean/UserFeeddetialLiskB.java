/*
 * Holds only the liker's portrait address; UserFeedDetialResultB keeps a list of these under
 * likes.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One user who liked a post.
 */
public class UserFeeddetialLiskB implements Serializable {

	private String portrait;

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
}
