/*
 * Response model extending BaseModeB that carries eight string fields describing a pet record:
 * category id, name, birthday, ckuNum, hair color, owner, owner number and sex. It also holds a
 * nested CkuSearchDetail result.
 */
package com.app.ecommerce.model.protocol.bean;

public class CkuSearch extends BaseModeB {
	private String categoryId;
	private String name;
	private String birthday;
	private String ckuNum;
	private String hairColor;
	private String owner;
	private String ownerNum;
	private String sex;

	/**
	 * The nested detail object is set separately from the string fields above; nothing copies
	 * values between them, so each must be filled on its own.
	 */
	private CkuSearchDetail result;
	public CkuSearchDetail getResult() {
		return result;
	}

	public void setResult(CkuSearchDetail result) {
		this.result = result;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCkuNum() {
		return ckuNum;
	}

	public void setCkuNum(String ckuNum) {
		this.ckuNum = ckuNum;
	}

	public String getHairColor() {
		return hairColor;
	}

	public void setHairColor(String hairColor) {
		this.hairColor = hairColor;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwnerNum() {
		return ownerNum;
	}

	public void setOwnerNum(String ownerNum) {
		this.ownerNum = ownerNum;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	
}
