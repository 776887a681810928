/*
 * Non-serializable advert entry holding the id, jump and image URL all as strings, unlike AdvertB,
 * whose id is an int; each field is a plain stored value.
 */
package com.app.ecommerce.model.protocol.bean;

public class AdvertList {

	private String advertId;
	private String advertJump;
	private String advertImgurl;
	public String getAdvertId() {
		return advertId;
	}
	public void setAdvertId(String advertId) {
		this.advertId = advertId;
	}
	public String getAdvertImgurl() {
		return advertImgurl;
	}
	public void setAdvertImgurl(String advertImgurl) {
		this.advertImgurl = advertImgurl;
	}
	public String getAdvertJump() {
		return advertJump;
	}
	public void setAdvertJump(String advertJump) {
		this.advertJump = advertJump;
	}
}
