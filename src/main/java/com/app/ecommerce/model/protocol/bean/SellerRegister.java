/*
 * Not Serializable, unlike most beans here; it is a form filled on the client. Its two arrays are
 * parallel, and the setters store the caller's arrays by reference, so later edits to those arrays
 * show through.
 */
package com.app.ecommerce.model.protocol.bean;

/**
 * Seller form: contact and the after-sales pictures with their texts, index for index.
 */
public class SellerRegister {

	private String userId;
	private String nickName;
	private String mobile;
	/**
	 * imgSrc[i] is described by imageDesc[i]; the setters never compare lengths, so both arrays
	 * must be set with the same length to keep each picture paired with its text.
	 */
	private String[] imgSrc;
	private String[] imageDesc;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String[] getImgSrc() {
		return imgSrc;
	}

	public void setImgSrc(String[] imgSrc) {
		this.imgSrc = imgSrc;
	}

	public String[] getImageDesc() {
		return imageDesc;
	}

	public void setImageDesc(String[] imageDesc) {
		this.imageDesc = imageDesc;
	}
}
