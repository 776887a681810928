package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

/**
 * One post opened on its own page: the post, plus its author id, whether the user follows the
 * author, and who liked it.
 */
public class UserFeedDetialResultB extends PetGroupResultListB {

	private String userId;
	// "0": the user does not follow the author
	private String isConcerne;
	/**
	 * likes is null when absent; each entry carries only a portrait.
	 */
	private ArrayList<UserFeeddetialLiskB> likes;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * A null value also fails "0".equals, so it reads as following unless checked separately.
	 */
	public String getIsConcerne() {
		return isConcerne;
	}

	public void setIsConcerne(String isConcerne) {
		this.isConcerne = isConcerne;
	}

	public ArrayList<UserFeeddetialLiskB> getLikes() {
		return likes;
	}

	public void setLikes(ArrayList<UserFeeddetialLiskB> likes) {
		this.likes = likes;
	}
}
