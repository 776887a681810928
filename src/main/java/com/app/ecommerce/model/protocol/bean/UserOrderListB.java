/*
 * Flat mutable holder for one order row that extends Form and adds twenty-one private fields, each
 * with a plain getter and setter that perform no checks or conversions. Values come back exactly
 * as they were set, and no value is computed here. Text fields stay null and numeric fields stay
 * zero until they are set.
 */
package com.app.ecommerce.model.protocol.bean;

import com.app.ecommerce.model.form.Form;

public class UserOrderListB extends Form {

    /**
     * actualAmount and price are strings while deposit and paidAmount are ints, so these amounts
     * use different types and must be parsed or converted before they can be compared or added
     * together.
     */
    private String actualAmount;
    private String birthday;
    private String categoryName;
    private String ckuNum;
    private String color;
    /**
     * As a primitive int, deposit reads as 0 when it was never set, so a real zero cannot be told
     * apart from a missing value; the same holds for orderId, paidAmount, petId, type and
     * validTime.
     */
    private int deposit;
    private String enColor;
    /**
     * freight is a binary float, so a decimal such as 0.1 is stored only approximately, and
     * combining it with the int or string amounts needs an explicit conversion that may show
     * rounding.
     */
    private float freight;
    private String imageUrl;
    private String mobile;
    private String name;
    private int orderId;
    private int paidAmount;
    private int petId;
    private String portrait;
    private String price;
    private String receivingTime;
    private String sex;
    /**
     * status is kept as free text and type as a plain int, and this class does not restrict either
     * one to a fixed set of values.
     */
    private String status;
    private int type;
    private int validTime;

    public String getActualAmount() {
        return actualAmount;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCkuNum() {
        return ckuNum;
    }

    public String getColor() {
        return color;
    }

    public String getEnColor() {
        return enColor;
    }

    public float getFreight() {
        return freight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPetId() {
        return petId;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPrice() {
        return price;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public int getPaidAmount() {
        return paidAmount;
    }

    public int getDeposit() {
        return deposit;
    }

    public int getType() {
        return type;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCkuNum(String ckuNum) {
        this.ckuNum = ckuNum;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEnColor(String enColor) {
        this.enColor = enColor;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

}
