/*
 * Flat holder of what the app remembers about the signed-in user: profile values, the default
 * shipping address, seller flags, the login platform and a feed in progress. Every field is a
 * string with no initial value, so it starts as null and changes only through its setter. Readers
 * should therefore treat null and empty alike, for example with StringUtil.isEmpty.
 */
package com.app.ecommerce.model.dao.bean;

/**
 * The current user's settings, kept in the "usersetting" preferences by RuntimeData.
 */
public class UserSetting {
	// the logged-in user's id; empty when nobody is logged in
	private String uuid;
	/**
	 * Profile values of the logged-in user, stored as plain strings with no format enforced here.
	 */
	private String user_email;
	private String user_nickname;
	private String user_sex;
	private String user_avatar;
	private String user_brithday;
	// default shipping address
	private String addressName;
	/**
	 * Together with addressName these make up the default address; address_id holds that address's
	 * id.
	 */
	private String addressMobile;
	private String addressCode;
	private String addressInfo;
	private String address_id;
	// "1" when the user is a seller
	private String isSeller;
	/**
	 * Kept as strings like isSeller; this class defines no set of allowed values for them.
	 */
	private String isKennel;
	private String loginPlatform;
	// the feed being written (title, cover, type, topic, text)
	private String title;
	private String coverImg;
	private String type;
	private String topicId;
	private String content;

	/**
	 * Test login state with StringUtil.isEmpty(getUuid()), which treats both null and "" as nobody
	 * logged in.
	 */
	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}

	public String getUser_sex() {
		return user_sex;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public String getUser_brithday() {
		return user_brithday;
	}

	public void setUser_brithday(String user_brithday) {
		this.user_brithday = user_brithday;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getAddressMobile() {
		return addressMobile;
	}

	public void setAddressMobile(String addressMobile) {
		this.addressMobile = addressMobile;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(String addressInfo) {
		this.addressInfo = addressInfo;
	}

	public String getAddress_id() {
		return address_id;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	/**
	 * Check with "1".equals(getIsSeller()), which is false for null or any other value without
	 * throwing.
	 */
	public String getIsSeller() {
		return isSeller;
	}

	public void setIsSeller(String isSeller) {
		this.isSeller = isSeller;
	}

	public String getIsKennel() {
		return isKennel;
	}

	public void setIsKennel(String isKennel) {
		this.isKennel = isKennel;
	}

	public String getLoginPlatform() {
		return loginPlatform;
	}

	public void setLoginPlatform(String loginPlatform) {
		this.loginPlatform = loginPlatform;
	}

	/**
	 * The draft fields title, coverImg, type, topicId and content are independent of each other,
	 * and there is no single reset, so clearing the draft means setting each one.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
