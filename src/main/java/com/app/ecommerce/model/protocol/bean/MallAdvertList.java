/*
 * Non-serializable advert entry with id, jump and image URL strings; its fields match AdvertList
 * exactly, but the two classes are unrelated types and one cannot be used in place of the other.
 */
package com.app.ecommerce.model.protocol.bean;

public class MallAdvertList {

	private String advertId;
	private String advertJump;
	private String advertImgurl;
	public String getAdvertId() {
		return advertId;
	}
	public void setAdvertId(String advertId) {
		this.advertId = advertId;
	}
	public String getAdvertJump() {
		return advertJump;
	}
	public void setAdvertJump(String advertJump) {
		this.advertJump = advertJump;
	}
	public String getAdvertImgurl() {
		return advertImgurl;
	}
	public void setAdvertImgurl(String advertImgurl) {
		this.advertImgurl = advertImgurl;
	}

	
}
