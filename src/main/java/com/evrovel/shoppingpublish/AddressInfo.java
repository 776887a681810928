package com.evrovel.shoppingpublish;

/**
 * 地址信息：an address picked from the address book (with its id) or typed in for a publication
 * (no id yet); handed on through EventBus and JiesuanCache.
 */
public class AddressInfo {

	/**
	 * Empty for a typed-in address; PublishFormActivity then adds it to the address book and sets
	 * the id from there.
	 */
	private String addressId;
	/**
	 * Public because PublishFormActivity reads name, phone and postcode directly.
	 */
	public String name; // 姓名
	public String phoneNum; // 手机号
	public String youBian; // 邮编
	public String city; // 省市区
	public String detailCity; // 详细地址

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setYouBian(String youBian) {
		this.youBian = youBian;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDetailCity() {
		return detailCity;
	}

	public void setDetailCity(String detailCity) {
		this.detailCity = detailCity;
	}
}
