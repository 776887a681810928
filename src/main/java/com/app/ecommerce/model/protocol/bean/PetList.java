/*
 * Serializable summary of one pet, the element type of PetInfoB's petList: identity, category,
 * pedigree, pricing, media and status, all as strings. Every field starts null and changes only
 * through its setter; nothing is validated, parsed or derived from another field. Many fields
 * mirror PetInfoBjres, but the two classes share no code, so a change to one is not carried over
 * to the other.
 */
package com.app.ecommerce.model.protocol.bean;

public class PetList implements java.io.Serializable {

	/**
	 * The only location field here; PetInfoBjres also keeps addressId and city, which have no
	 * counterpart in this class.
	 */
	private String address;
	private String birthday;
	private String bloodline;
	private String categoryId;
	private String ckuNo;
	private String color;
	private String enColor;
	/**
	 * Each parent is recorded twice, by number here and by name below, with each set independently
	 * and no check that the pairs agree.
	 */
	private String fatherCkuNo;
	private String frameUrl;
	private String motherCkuNo;
	/**
	 * orderPrice and price are text; callers must parse them and handle null or non-numeric values
	 * before any arithmetic.
	 */
	private String orderPrice;
	private String price;
	private String sex;
	private String status;
	private String userId;
	private String video;
	private String type;
	/**
	 * Named ckuProprieta, while PetInfoBjres uses ckuProprietary; code copying between them must
	 * map this field explicitly.
	 */
	private String ckuProprieta;
    private  String categoryName;
    private  String failReason;
    private  String fatherName;
    private String level;
    private String motherName;
    private  String animals;
    private  String petUrl;
    /**
     * The only identifying field; nothing here requires it to be set or unique.
     */
    private String petId;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBloodline() {
        return bloodline;
    }

    public void setBloodline(String bloodline) {
        this.bloodline = bloodline;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCkuNo() {
        return ckuNo;
    }

    public void setCkuNo(String ckuNo) {
        this.ckuNo = ckuNo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEnColor() {
        return enColor;
    }

    public void setEnColor(String enColor) {
        this.enColor = enColor;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPetUrl() {
        return petUrl;
    }

    public void setPetUrl(String petUrl) {
        this.petUrl = petUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

 

    /**
     * Accessor names follow the field spelling, so under JavaBeans naming the property is
     * ckuProprieta.
     */
    public String getCkuProprieta() {
        return ckuProprieta;
    }

    public void setCkuProprieta(String ckuProprieta) {
        this.ckuProprieta = ckuProprieta;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getFatherCkuNo() {
        return fatherCkuNo;
    }

    public void setFatherCkuNo(String fatherCkuNo) {
        this.fatherCkuNo = fatherCkuNo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMotherCkuNo() {
        return motherCkuNo;
    }

    public void setMotherCkuNo(String motherCkuNo) {
        this.motherCkuNo = motherCkuNo;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    /**
     * status and failReason are independent strings; setting one never clears or checks the other.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * animals is separate from type and categoryId; each is set on its own.
     */
    public String getAnimals() {
        return animals;
    }

    public void setAnimals(String animals) {
        this.animals = animals;
    }
}
