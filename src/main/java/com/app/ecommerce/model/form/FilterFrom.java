/*
 * Carries every pet list filter condition as a string in one Form object. Nothing here combines or
 * checks the values, so each condition is sent as it was set, and a range is taken exactly as
 * given.
 */
package com.app.ecommerce.model.form;

/**
 * The pet list filter: what the list shows (category or activity) and the chosen conditions.
 * Empty strings mean "any".
 */
public class FilterFrom extends Form {

	/**
	 * Both ids can be set at once; this class does not make them exclusive.
	 */
	private String categoryId;
	private String activityId;
	private String categoryName;
	private String type;
	/**
	 * order, sex, level and source hold codes chosen on the filter screen; setting one to "" drops
	 * that condition.
	 */
	private String order;
	private String sex;
	private String level;
	private String source;
	/**
	 * startMonth/endMonth and startPrice/endPrice are range bounds kept as strings; an empty bound
	 * leaves that side open, e.g. startPrice "500" with endPrice "" means from 500 up.
	 */
	private String startMonth;
	private String endMonth;
	private String startPrice;
	private String endPrice;
	/**
	 * Takes the code of a CityResult, not its display name.
	 */
	private String cityCode;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(String startMonth) {
		this.startMonth = startMonth;
	}

	public String getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(String endMonth) {
		this.endMonth = endMonth;
	}

	public String getStartPrice() {
		return startPrice;
	}

	public void setStartPrice(String startPrice) {
		this.startPrice = startPrice;
	}

	public String getEndPrice() {
		return endPrice;
	}

	public void setEndPrice(String endPrice) {
		this.endPrice = endPrice;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
