/*
 * Plain model with five string fields for an activity: theme classification, id, category ids,
 * image URL and detail text.
 */
package com.app.ecommerce.model.protocol.bean;

public class ActivityList {

	private String themeClassification;
	private String activityId;
	private String categoryIds;
	private String imageUrl;
	private String activityDetail;
	public String getActivityDetail() {
		return activityDetail;
	}
	public void setActivityDetail(String activityDetail) {
		this.activityDetail = activityDetail;
	}
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	/**
	 * The getter and setter for categoryIds are named getCategoryIdsl and setCategoryIdsl, so
	 * callers must use those names.
	 */
	public String getCategoryIdsl() {
		return categoryIds;
	}
	public void setCategoryIdsl(String categoryIdsl) {
		this.categoryIds = categoryIdsl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getThemeClassification() {
		return themeClassification;
	}
	public void setThemeClassification(String themeClassification) {
		this.themeClassification = themeClassification;
	}
	
}
