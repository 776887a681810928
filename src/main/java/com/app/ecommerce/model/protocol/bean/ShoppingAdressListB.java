/*
 * Holds one saved shipping address as the address book returns it. The tests read these beans from
 * addressBook(userId).getResult() and copy their fields into an AddressForm for editing. Values
 * pass through the setters unchecked, and any field may be null.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One shipping address of the user.
 */
public class ShoppingAdressListB implements Serializable {

	/**
	 * Copied into AddressForm.setAddressId when the address is edited, so the save updates this
	 * entry.
	 */
	private int addressId;
	private String recvName;
	private String mobile;
	private String postcode;
	/**
	 * Holds the whole picked region as one string: picking 广东, 深圳 and 福田区 on the form saves
	 * "广东省深圳市福田区".
	 */
	private String city;
	/**
	 * Holds the street part typed into edittext_update_addressinfo, which is the only field the
	 * edit tests change.
	 */
	private String address;
	// "0": the default address (ShippingAddressWidget looks for "0")
	private String isDefault;
	// the region codes of the city, as saved with the address
	private String provinceCode;
	private String cityCode;
	/**
	 * The edit-from-book test compares this before and after a save to check that the region codes
	 * are kept.
	 */
	private String districtCode;

	public int getAddressId() {
		return addressId;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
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

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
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
