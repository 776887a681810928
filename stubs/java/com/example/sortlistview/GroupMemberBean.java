/*
 * Small replacement for the sort-list sample library (com.example.sortlistview), which can't be
 * had here: one row of a list sorted by letters. Only the members the app calls.
 */
package com.example.sortlistview;

/** A person in a letter-sorted list: name, picture, ids, latest news and its sort letter. */
public class GroupMemberBean {

	private String name;
	private String image;
	private String userId;
	private String concernedUserId;
	private String lastContent;
	/** "A" to "Z", or "#" for a name that starts with no letter. */
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getConcernedUserId() {
		return concernedUserId;
	}

	public void setConcernedUserId(String concernedUserId) {
		this.concernedUserId = concernedUserId;
	}

	public String getLastContent() {
		return lastContent;
	}

	public void setLastContent(String lastContent) {
		this.lastContent = lastContent;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
