/*
 * Holds a channel's four strings and its article list in plain fields with getters and setters.
 * Nothing is derived or checked, and every field stays null until set.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One information channel: picture, logo, name, tag and its latest articles.
 */
public class InformationResultB implements Serializable {

	private String tagId;
	private String name;
	private String imageUrl;
	private String logo;
	/**
	 * post is the channel's article list, each entry a title and the page it opens. It is null,
	 * not empty, until set.
	 */
	private ArrayList<InformationPostB> post;

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public ArrayList<InformationPostB> getPost() {
		return post;
	}

	public void setPost(ArrayList<InformationPostB> post) {
		this.post = post;
	}
}
