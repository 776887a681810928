/*
 * The saved form of a seller's details. Where SellerRegister holds pictures and texts in two
 * parallel arrays, this keeps each pair as one ShouhouDesc, and it adds the seller's portrait.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A seller's saved details and after-sales pictures.
 */
public class SellerRegisterDetail implements Serializable {

	private String nickName;
	private String mobile;
	private String portrait;
	/**
	 * Each entry holds an imageUrl with its text, so no index pairing is needed; the list stays
	 * null until set.
	 */
	private ArrayList<ShouhouDesc> sellerSecurity;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public ArrayList<ShouhouDesc> getSellerSecurity() {
		return sellerSecurity;
	}

	public void setSellerSecurity(ArrayList<ShouhouDesc> sellerSecurity) {
		this.sellerSecurity = sellerSecurity;
	}
}
