package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * Response of each step of a third-party (CKU / chongaibao) login: the authorisation code, the
 * access token, the user info of the other platform, and the account saved on this server.
 */
public class LoginCBACoderB extends BaseModeB {

	// step 2: the access token
	private String access_token;
	// step 3: the user on the other platform
	private String openId;
	private String username;
	private String nickname;
	private String avatar;
	private String sex;
	private String userEmail;
	private String isKennel;
	// steps 1 and 4: the code, then the account saved here
	private CoderResult result;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getIsKennel() {
		return isKennel;
	}

	public void setIsKennel(String isKennel) {
		this.isKennel = isKennel;
	}

	public CoderResult getResult() {
		return result;
	}

	public void setResult(CoderResult result) {
		this.result = result;
	}

	/**
	 * result of step 1 (code) and of step 4 (userId and loginPlatform of the saved account).
	 */
	public static class CoderResult implements Serializable {

		private String code;
		private String userId;
		private String loginPlatform;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getLoginPlatform() {
			return loginPlatform;
		}

		public void setLoginPlatform(String loginPlatform) {
			this.loginPlatform = loginPlatform;
		}
	}
}
