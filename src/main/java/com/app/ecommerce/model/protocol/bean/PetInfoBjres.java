/*
 * Serializable pet record carried as the result of PetInfoBJ: identity, pricing, pedigree, seller,
 * media and status values as strings, plus lists of image items and dated entries. Every list
 * field except selfrun starts as an empty ArrayList, so its getter returns a usable list until a
 * setter replaces it, possibly with null. Getters return the stored list or array itself, so a
 * caller that edits it edits this record. No field is validated or converted; prices, dates and
 * flags are plain text.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PetInfoBjres implements Serializable{
	/**
	 * descImgList, security and introduces all hold PetDetilsItem; only the field a caller sets
	 * decides which group an item belongs to.
	 */
	private ArrayList<PetDetilsItem> descImgList = new ArrayList<>();
	/**
	 * Shares PetDetilsQuchong with immuneList; each entry carries its own type string, which
	 * nothing here compares with the list it sits in.
	 */
	private ArrayList<PetDetilsQuchong> disinsectList = new ArrayList<>();// 除虫描述
	/**
	 * Header images are bare strings rather than item objects, unlike the other image lists.
	 */
	private ArrayList<String> headerImgList = new ArrayList<>();
	private ArrayList<PetDetilsQuchong> immuneList = new ArrayList<>();
	/**
	 * Starts as "1" on construction, so a caller that never calls setInsuranceFlag reads that
	 * value rather than null.
	 */
	private String insuranceFlag="1";
    private ArrayList<PetDetilsItem> security = new ArrayList<>();
    private ArrayList<PetDetilsItem> introduces = new ArrayList<>();
    /**
     * Unlike the other lists this one has no initialiser, so getSelfrun returns null until
     * setSelfrun is called.
     */
    private ArrayList<PetDetilsItem> selfrun;
    /**
     * Independent of ckuNo; the two strings are set separately and nothing here keeps them
     * consistent.
     */
    private String isCkuNo;
    
    
	public ArrayList<PetDetilsItem> getSelfrun() {
		return selfrun;
	}

	public void setSelfrun(ArrayList<PetDetilsItem> selfrun) {
		this.selfrun = selfrun;
	}

	public String getIsCkuNo() {
		return isCkuNo;
	}

	public void setIsCkuNo(String isCkuNo) {
		this.isCkuNo = isCkuNo;
	}

	public String getAnimals() {
		return animals;
	}

	/**
	 * Returns the array itself; writing into it changes this record's desc.
	 */
	public String[] getDesc() {
		return desc;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getBloodline() {
		return bloodline;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCkuNo() {
		return ckuNo;
	}

	public String getColor() {
		return color;
	}

	/**
	 * Returns the live list; thanks to the initialiser it is empty rather than null unless
	 * setDescImgList was given null.
	 */
	public ArrayList<PetDetilsItem> getDescImgList() {
		return descImgList;
	}

	public ArrayList<PetDetilsQuchong> getDisinsectList() {
		return disinsectList;
	}

	public String getEnColor() {
		return enColor;
	}

	public String getFailReason() {
		return failReason;
	}

	public String getFatherCkuNo() {
		return fatherCkuNo;
	}

	public String getFatherName() {
		return fatherName;
	}

	public String getFrameUrl() {
		return frameUrl;
	}

	public String getFreightPrice() {
		return freightPrice;
	}

	public ArrayList<String> getHeaderImgList() {
		return headerImgList;
	}

	public ArrayList<PetDetilsQuchong> getImmuneList() {
		return immuneList;
	}

	/**
	 * Returns "1" when nothing has been set, from the field initialiser.
	 */
	public String getInsuranceFlag() {
		return insuranceFlag;
	}

	

	public String getLevel() {
		return level;
	}

	

	public String getMotherCkuNo() {
		return motherCkuNo;
	}

	public String getMotherName() {
		return motherName;
	}

	/**
	 * orderPrice, price and freightPrice are strings; callers must parse them and handle null or
	 * non-numeric text before any arithmetic.
	 */
	public String getOrderPrice() {
		return orderPrice;
	}

	public String getPetId() {
		return petId;
	}

	public String getPetUrl() {
		return petUrl;
	}

	public String getPrice() {
		return price;
	}

	public String getSex() {
		return sex;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public String getVideo() {
		return video;
	}

	/**
	 * Fixed stream version: Java serialization uses this id instead of computing one from the
	 * class shape, so compatible field changes still read older streams.
	 */
	private static final long serialVersionUID = 1L;

	
	
	private String addressId;          //宠物所属地址
	private String animals;          //宠物类型 
	private String bloodline;          //宠物血统
	private String categoryId;          //宠物类型id
	private String categoryName;          //宠物类型名字
	private String ckuNo;          //宠物克车号
	private String color;          //宠物颜色
	private String enColor;          //宠物英文颜色
	private String fatherCkuNo;          //宠物爹克车号
	private String fatherName;          //宠物爹名字
	private String frameUrl;          //宠物视频图片地址
	private String motherCkuNo;          //宠物妈克车号
	private String motherName;          //宠物母名字
	private String orderPrice;          //宠物成交价格
	private String petId;          //宠物Id
	private String petUrl;          //宠物URL地址
	private String price;          //宠物原价
	private String sex;          //宠物性别
	/**
	 * Stored as text; no date format is parsed or checked here.
	 */
	private String birthday;
	private String video;          //宠物视频地址
	private String userId;
	private String type;          //宠物类型
	private String freightPrice;          //宠物运费
	private String level;          //'宠物品质
	private String status;          //宠物状态 
	private String failReason;          //下架原因
	/**
	 * The only array field; it has no initialiser, so getDesc returns null until setDesc runs.
	 */
	private String[] desc;

	/**
	 * bodyType sits beside its English and Chinese labels; setting one never updates the others.
	 */
	private String bodyType;   //体型编号
	
	private String bodyTypeEn;    //英文体型
	private String bodyTypeCh;    //中文体型
	
	private String city;

	/**
	 * Same pattern as the body-type labels: sex, sexEn and sexCh are each set on their own.
	 */
	private String sexEn;    //英文性别
	private String sexCh;    //中文性别

	/**
	 * imageUrl, mobile, portrait and sellerName are plain strings set only through their own
	 * setters; none is derived from userId or any other field.
	 */
	private String imageUrl;
	private String mobile;
	private String portrait;
	private String sellerName;
	/**
	 * address and addressId are separate; changing one leaves the other as it was.
	 */
	private String address;  //宠物所属地址街道信息
	private String ckuProprietary;//克宠号归属

	private   String enCategoryName;//英文名称

	public String getBirthday() {
		return birthday;
	}



	public String getBodyType() {
		return bodyType;
	}

	public String getBodyTypeCh() {
		return bodyTypeCh;
	}

	public String getBodyTypeEn() {
		return bodyTypeEn;
	}

	public String getCity() {
		return city;
	}

	public String getSexCh() {
		return sexCh;
	}

	public String getSexEn() {
		return sexEn;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getSellerName() {
		return sellerName;
	}

	/**
	 * Returns the live security list, empty by default.
	 */
	public ArrayList<PetDetilsItem> getSecurity() {
		return security;
	}

	public ArrayList<PetDetilsItem> getIntroduces() {
		return introduces;
	}
	
	public void setAnimals(String animals) {
		this.animals = animals;
	}

	public void setDesc(String[] desc) {
		this.desc = desc;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setBloodline(String bloodline) {
		this.bloodline = bloodline;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCkuNo(String ckuNo) {
		this.ckuNo = ckuNo;
	}

	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * List setters store the given list as is, replacing the default empty list; passing null
	 * makes the matching getter return null.
	 */
	public void setDescImgList(ArrayList<PetDetilsItem> descImgList) {
		this.descImgList = descImgList;
	}

	public void setDisinsectList(ArrayList<PetDetilsQuchong> disinsectList) {
		this.disinsectList = disinsectList;
	}

	public void setEnColor(String enColor) {
		this.enColor = enColor;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public void setFatherCkuNo(String fatherCkuNo) {
		this.fatherCkuNo = fatherCkuNo;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public void setFrameUrl(String frameUrl) {
		this.frameUrl = frameUrl;
	}

	public void setFreightPrice(String freightPrice) {
		this.freightPrice = freightPrice;
	}

	public void setHeaderImgList(ArrayList<String> headerImgList) {
		this.headerImgList = headerImgList;
	}

	public void setImmuneList(ArrayList<PetDetilsQuchong> immuneList) {
		this.immuneList = immuneList;
	}

	/**
	 * Overwrites the "1" default; passing null leaves the flag null.
	 */
	public void setInsuranceFlag(String insuranceFlag) {
		this.insuranceFlag = insuranceFlag;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMotherCkuNo(String motherCkuNo) {
		this.motherCkuNo = motherCkuNo;
	}

	public void setMotherName(String motherName) {
		this.motherName = motherName;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setPetId(String petId) {
		this.petId = petId;
	}

	public void setPetUrl(String petUrl) {
		this.petUrl = petUrl;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public void setSecurity(ArrayList<PetDetilsItem> security) {
		this.security = security;
	}

	public void setIntroduces(ArrayList<PetDetilsItem> introduces) {
		this.introduces = introduces;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public void setBodyTypeCh(String bodyTypeCh) {
		this.bodyTypeCh = bodyTypeCh;
	}

	public void setBodyTypeEn(String bodyTypeEn) {
		this.bodyTypeEn = bodyTypeEn;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setSexCh(String sexCh) {
		this.sexCh = sexCh;
	}

	public void setSexEn(String sexEn) {
		this.sexEn = sexEn;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	/**
	 * Pairs with the ckuProprieta field of PetList; because the names differ, values must be
	 * mapped by hand when copying between the two.
	 */
	public String getCkuProprietary() {
		return ckuProprietary;
	}

	public void setCkuProprietary(String ckuProprietary) {
		this.ckuProprietary = ckuProprietary;
	}

	public String getEnCategoryName() {
		return enCategoryName;
	}

	public void setEnCategoryName(String enCategoryName) {
		this.enCategoryName = enCategoryName;
	}
}
