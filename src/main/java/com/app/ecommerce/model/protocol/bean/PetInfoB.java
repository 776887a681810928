/*
 * Serializable bundle of three separate lists, adverts, pets and activities, each with its own
 * element type and plain accessors.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PetInfoB implements Serializable {
	/**
	 * No list is initialised, so each getter returns null until its setter runs; setters store the
	 * given list without copying it.
	 */
	private ArrayList<AdvertList> advertList;
	private ArrayList<PetList> petList;
	private ArrayList<ActivityList> activityList;

	public ArrayList<AdvertList> getAdvertList() {
		return advertList;
	}

	public void setAdvertList(ArrayList<AdvertList> advertList) {
		this.advertList = advertList;
	}

	public ArrayList<PetList> getPetList() {
		return petList;
	}

	public void setPetList(ArrayList<PetList> petList) {
		this.petList = petList;
	}

	public ArrayList<ActivityList> getActivityList() {
		return activityList;
	}

	public void setActivityList(ArrayList<ActivityList> activityList) {
		this.activityList = activityList;
	}

}
