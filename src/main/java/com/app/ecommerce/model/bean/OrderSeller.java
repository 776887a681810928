/*
 * Data holder for one order as the order screens display it, filled through its setters and read
 * through matching getters. No field is parsed or checked here: amounts, codes and times stay
 * strings, so callers convert them and must expect null for anything never set. Buyer, pet,
 * payment and delivery details sit side by side in one flat object.
 */
package com.app.ecommerce.model.bean;

/**
 * One order, as the buyer's and the seller's order screens show it. Every value is kept as the
 * string received; times (validTime, receivingTime) are epoch milliseconds.
 */
public class OrderSeller {

	private String orderId;
	private String orderNum;
	/** Order status code, "1" to "8". */
	private String status;
	/** "1" goods order, "2" breeding order. */
	private String type;
	/** Buyer name. */
	private String name;
	/** Buyer avatar URL. */
	private String portrait;
	/** Pet image URL. */
	private String imageUrl;
	/**
	 * categoryName, sex, birthday and color describe the pet and are kept as received, with no
	 * format enforced here.
	 */
	private String categoryName;
	private String sex;
	private String birthday;
	private String color;
	/**
	 * price, deposit, freight, actualAmount and paidAmount are amounts held as strings; parse them
	 * (for example with BigDecimal) before comparing or summing, since "10.5" and "10.50" differ
	 * as strings.
	 */
	private String price;
	private String deposit;
	private String freight;
	private String actualAmount;
	private String paidAmount;
	/** "0" deposit paid, otherwise paid in full. */
	private String payPart;
	/** Payment deadline, epoch milliseconds. */
	private String validTime;
	/** Time left before receipt is confirmed automatically, milliseconds. */
	private String receivingTime;
	private String transportWay;
	private String memo;
	/**
	 * addressId, recvName, postcode and address hold this order's delivery details.
	 */
	private String addressId;
	private String recvName;
	/** Buyer phone. */
	private String mobile;
	private String postcode;
	private String address;
	private String identityNumber;
	/**
	 * The seller's phone, the counterpart of the buyer's mobile field.
	 */
	private String sellerMobile;

	/**
	 * Each accessor below stores or returns its field unchanged, with no parsing and no defaults.
	 */
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * Compare with equals, e.g. "3".equals(getStatus()), which gives false instead of throwing
	 * when status is null.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(String actualAmount) {
		this.actualAmount = actualAmount;
	}

	public String getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * Test with "0".equals(getPayPart()); by the rule on the field, any other value reads as paid
	 * in full.
	 */
	public String getPayPart() {
		return payPart;
	}

	public void setPayPart(String payPart) {
		this.payPart = payPart;
	}

	/**
	 * Remaining payment time is Long.parseLong(getValidTime()) minus System.currentTimeMillis();
	 * e.g. a deadline of 1,000,000 at a current time of 400,000 leaves 600,000 ms, ten minutes,
	 * and a negative result means the deadline has passed.
	 */
	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	/**
	 * Unlike validTime this is already a duration, so it is used without subtracting the current
	 * time; 86,400,000 means one day left.
	 */
	public String getReceivingTime() {
		return receivingTime;
	}

	public void setReceivingTime(String receivingTime) {
		this.receivingTime = receivingTime;
	}

	public String getTransportWay() {
		return transportWay;
	}

	public void setTransportWay(String transportWay) {
		this.transportWay = transportWay;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIdentityNumber() {
		return identityNumber;
	}

	public void setIdentityNumber(String identityNumber) {
		this.identityNumber = identityNumber;
	}

	public String getSellerMobile() {
		return sellerMobile;
	}

	public void setSellerMobile(String sellerMobile) {
		this.sellerMobile = sellerMobile;
	}
}
