package com.app.ecommerce.model.form;

import java.util.List;

/**
 * What the photo viewer shows: the image URLs, the one to start at, and whose they are. The uid is
 * also the key under which the URLs are kept as temp data.
 */
public class PhotoForm extends Form {

	/**
	 * Index into albums of the first picture shown; valid only from 0 to albums.size() - 1, and
	 * the setter does not check it.
	 */
	private int currIndex;
	private String uid;
	private String nickName;
	private List<String> albums;

	public int getCurrIndex() {
		return currIndex;
	}

	public void setCurrIndex(int currIndex) {
		this.currIndex = currIndex;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public List<String> getAlbums() {
		return albums;
	}

	public void setAlbums(List<String> albums) {
		this.albums = albums;
	}
}
