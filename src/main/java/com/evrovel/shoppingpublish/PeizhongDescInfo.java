/*
 * Holds one description entry: a local image path and its caption. It is Serializable so that it
 * can be put in a Bundle.
 */
package com.evrovel.shoppingpublish;

import java.io.Serializable;

/**
 * 描述页的一条图文：本地图片路径和它的文字说明
 */
public class PeizhongDescInfo implements Serializable {

	/**
	 * Fixed at 1. Changing it stops earlier serialized copies from being read.
	 */
	private static final long serialVersionUID = 1L;

	private String imageSrc;
	private String imageDesc;

	public String getImageSrc() {
		return imageSrc;
	}

	public void setImageSrc(String imageSrc) {
		this.imageSrc = imageSrc;
	}

	public String getImageDesc() {
		return imageDesc;
	}

	public void setImageDesc(String imageDesc) {
		this.imageDesc = imageDesc;
	}
}
