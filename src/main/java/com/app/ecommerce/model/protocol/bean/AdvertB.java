/*
 * Serializable advert entry with an int id, a jump string and an image URL string; the id is 0
 * until set and the strings are null, unlike AdvertList, which keeps the id as a string.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class AdvertB  implements Serializable {

	private int advertId;
	private String advertJump;
	private String advertImgurl;

	public int getAdvertId() {
		return advertId;
	}

	public void setAdvertId(int advertId) {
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
