/*
 * Serializable settings for opening a web page: the url and title, plus flags for allowing the
 * title to be set, clearing or using a cache, and checking back with a key. The strings default to
 * empty rather than null and every flag starts false, so an untouched form gives a blank url with
 * every option off.
 */
package com.app.ecommerce.model.form;

public class WebForm extends Form {

	private String url = "";
	private String title="";

	private boolean allowSetTitle = false;

	private boolean clearCache = false;

	private boolean userCache = false;

	private boolean checkBack = false;
	private String checkBackKey = "";

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isAllowSetTitle() {
		return allowSetTitle;
	}

	public void setAllowSetTitle(boolean allowSetTitle) {
		this.allowSetTitle = allowSetTitle;
	}

	public boolean isClearCache() {
		return clearCache;
	}

	public void setClearCache(boolean clearCache) {
		this.clearCache = clearCache;
	}

	public boolean isUserCache() {
		return userCache;
	}

	public void setUserCache(boolean userCache) {
		this.userCache = userCache;
	}

	public boolean isCheckBack() {
		return checkBack;
	}

	public void setCheckBack(boolean checkBack) {
		this.checkBack = checkBack;
	}

	public String getCheckBackKey() {
		return checkBackKey;
	}

	public void setCheckBackKey(String checkBackKey) {
		this.checkBackKey = checkBackKey;
	}
}
