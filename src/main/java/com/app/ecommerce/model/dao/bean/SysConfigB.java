package com.app.ecommerce.model.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * System configuration, stored as the single row with id 1.
 */
@DatabaseTable(tableName = "sys_config")
public class SysConfigB {
	/**
	 * The key is fixed and has no setter, so every save writes the same row and the table holds
	 * one config row.
	 */
	@DatabaseField(id = true)
	private int id = 1;
	// uid of the last user who logged in; empty when none
	@DatabaseField
	private String lastUid = "";
	/**
	 * A new config starts with both autoLogin and savePassword false.
	 */
	@DatabaseField
	private boolean autoLogin;
	@DatabaseField
	private boolean savePassword;

	public int getId() {
		return id;
	}

	public String getLastUid() {
		return lastUid;
	}

	public void setLastUid(String lastUid) {
		this.lastUid = lastUid;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public boolean isSavePassword() {
		return savePassword;
	}

	public void setSavePassword(boolean savePassword) {
		this.savePassword = savePassword;
	}
}
