/*
 * Plain mutable holder for ten strings with getters and setters. It has no constructor defaults
 * and no validation, so any field left unset stays null. Unlike the response beans, it does not
 * implement Serializable.
 */
package com.app.ecommerce.model.protocol.bean;

/**
 * Address form sent when a shipping address is added or changed; an empty addressId
 * means a new address.
 */
public class AddRessPostB {

	private String addressId;
	/**
	 * userId names the owner of the address. Nothing in this class ties it to the logged-in user,
	 * so it holds whatever value is set.
	 */
	private String userId;
	private String recvName;
	private String mobile;
	private String postcode;
	/**
	 * city holds the city as text, while the three code fields below carry province, city and
	 * district as codes. Nothing here checks that the text and the codes agree.
	 */
	private String city;
	private String address;
	private String provinceCode;
	private String cityCode;
	private String districtCode;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRecvName() {
		return recvName;
	}

	public void setRecvName(String recvName) {
		this.recvName = recvName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getDistrictCode() {
		return districtCode;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}
}
