/*
 * Plain holder for a pet's chip record: five strings for category, birthday, hair colour, chip
 * number and sex, each read and written through its own getter and setter, with no checks or
 * conversion.
 */
package com.evrovel.shoppingpublish;

public class CKUInfo {

	private String PetType; // 宠物品类
	private String PetBirthday; // 宠物生日（公历）
	private String PetHairColor; // 宠物毛色
	private String ckuNum; // 芯片号
	private String sex; // 性别

	public String getPetType() {
		return PetType;
	}

	public void setPetType(String petType) {
		PetType = petType;
	}

	public String getPetBirthday() {
		return PetBirthday;
	}

	public void setPetBirthday(String petBirthday) {
		PetBirthday = petBirthday;
	}

	public String getPetHairColor() {
		return PetHairColor;
	}

	public void setPetHairColor(String petHairColor) {
		PetHairColor = petHairColor;
	}

	public String getCkuNum() {
		return ckuNum;
	}

	public void setCkuNum(String ckuNum) {
		this.ckuNum = ckuNum;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

}
