/*
 * Holds one community post in plain fields: id, type, title and content, a cover and a list of
 * picture addresses, and the author's nickname and portrait. It also carries the post date, two
 * counts and two flags. Every value except the picture list is a string, and nothing is checked.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One post of the pet community.
 */
public class PetGroupResultListB implements Serializable {

	private String postId;
	private String type;
	private String title;
	private String content;
	private String coverUrl;
	/**
	 * imageUrl is a list of addresses, unlike the single coverUrl string. It may be null or empty,
	 * so guard it before reading index 0.
	 */
	private ArrayList<String> imageUrl;
	private String nickName;
	private String portrait;
	/**
	 * postDate is kept as text, and no format is enforced.
	 */
	private String postDate;
	/**
	 * commentNum and likeNum are numeric strings, so arithmetic needs a parse first. In Java, "7"
	 * + 1 gives "71", not 8.
	 */
	private String commentNum;
	private String likeNum;
	/**
	 * isLike and isHot are flag strings whose values this class does not interpret.
	 */
	private String isLike;
	private String isHot;

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public ArrayList<String> getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(ArrayList<String> imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getPostDate() {
		return postDate;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public String getIsLike() {
		return isLike;
	}

	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}
}
