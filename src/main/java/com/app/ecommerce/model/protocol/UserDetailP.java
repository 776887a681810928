package com.app.ecommerce.model.protocol;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The logged-in user's own data, kept in the local database by uid.
 */
@DatabaseTable(tableName = "user_detail")
public class UserDetailP {

	/**
	 * State of the user's avatar check.
	 */
	public enum AVATAR_AUTH {
		/**
		 * Stored as plain ints through getValue(); a new row's avatar_auth reads 0, the same as
		 * AvatarNull.
		 */
		AvatarNull(0), AvatarFail(2);

		private int value;

		private AVATAR_AUTH(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * Null on a new object; ORMLite fills it in when the row is created.
	 */
	@DatabaseField(generatedId = true)
	private Integer id;
	@DatabaseField
	private String uid = "";
	@DatabaseField
	private String nickname;
	@DatabaseField
	private int avatar_auth;
	// md5 of the password chosen while registering
	@DatabaseField
	private String password;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getAvatar_auth() {
		return avatar_auth;
	}

	public void setAvatar_auth(int avatar_auth) {
		this.avatar_auth = avatar_auth;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
