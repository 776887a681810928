/*
 * Serializable detail record for one pet: an id, two URL strings, two lists of PetDetialImagerB,
 * two lists of PetDetialImmune and a PetProductB. Every field starts null and changes only through
 * its setter, so readers must handle null lists.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PetDetialListB implements Serializable{
    private String petId;
    
	public String getPetId() {
		return petId;
	}
	public void setPetId(String petId) {
		this.petId = petId;
	}
	
    private String introduceUrl;
    private String coexistenceUrl;  //共存视频地址
	public String getIntroduceUrl() {
		return introduceUrl;
	}
	public void setIntroduceUrl(String introduceUrl) {
		this.introduceUrl = introduceUrl;
	}
	
	public String getCoexistenceUrl() {
		return coexistenceUrl;
	}
	public void setCoexistenceUrl(String coexistenceUrl) {
		this.coexistenceUrl = coexistenceUrl;
	}
	
	/**
	 * petDetails and security share the PetDetialImagerB element type; only the setter a caller
	 * uses decides which list an image ends up in.
	 */
	private ArrayList<PetDetialImagerB> petDetails;
	private ArrayList<PetDetialImagerB> security;
	/**
	 * immune and disinsect likewise share PetDetialImmune; nothing here keeps their entries apart
	 * or checks them.
	 */
	private ArrayList<PetDetialImmune> immune;
	private ArrayList<PetDetialImmune> disinsect;
	private PetProductB petProduct;
	
	/**
	 * Getters hand back the stored list itself, not a copy, so adding to it changes this bean.
	 */
	public ArrayList<PetDetialImagerB> getPetDetails() {
		return petDetails;
	}

	public void setPetDetails(ArrayList<PetDetialImagerB> petDetails) {
		this.petDetails = petDetails;
	}

	public ArrayList<PetDetialImagerB> getSecurity() {
		return security;
	}

	public void setSecurity(ArrayList<PetDetialImagerB> security) {
		this.security = security;
	}

	public ArrayList<PetDetialImmune> getImmune() {
		return immune;
	}

	public void setImmune(ArrayList<PetDetialImmune> immune) {
		this.immune = immune;
	}

	

	public ArrayList<PetDetialImmune> getDisinsect() {
		return disinsect;
	}

	public void setDisinsect(ArrayList<PetDetialImmune> disinsect) {
		this.disinsect = disinsect;
	}

	public PetProductB getPetProduct() {
		return petProduct;
	}

	public void setPetProduct(PetProductB petProduct) {
		this.petProduct = petProduct;
	}

   




}
