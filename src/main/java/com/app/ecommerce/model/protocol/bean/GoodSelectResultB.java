/*
 * Serializable result pairing a list of GoodSelectScrollB carousel entries with a list of
 * GoodSelectPicksB image entries; both lists are null until set, and the setters keep the caller's
 * references rather than copying them.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodSelectResultB implements Serializable {
	private ArrayList<GoodSelectScrollB> carouselImageList;
	private ArrayList<GoodSelectPicksB> imageList;


	public ArrayList<GoodSelectScrollB> getCarouselImageList() {
		return carouselImageList;
	}
	public ArrayList<GoodSelectPicksB> getImageList() {
		return imageList;
	}
	
	public void setCarouselImageList(
			ArrayList<GoodSelectScrollB> carouselImageList) {
		this.carouselImageList = carouselImageList;
	}
	
	public void setImageList(ArrayList<GoodSelectPicksB> imageList) {
		this.imageList = imageList;
	}

}
