package com.app.ecommerce.eventbus.bean;

import java.io.Serializable;

/**
 * EventBus 消息: a third-party (QQ / 微信 / 新浪) sign-in has succeeded; holds the user's profile
 * on that platform, which the login and register screens save as an account of this app.
 */
public class LoginEventB implements Serializable {

	/**
	 * This value is fixed so that instances serialized earlier can still be read after fields are
	 * added. Change it only when old instances must fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private String nickName;
	// 头像地址
	private String imgUrl;
	// "男" or "女"
	private String sex;
	/**
	 * This identifies the user on the third-party platform that signed them in.
	 */
	private String openid;
	private String access_token;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
}
