/*
 * Serializable Form holding five optional strings: a theme id, a theme URL and detail text, a pet
 * id and a pet type name. Each is stored and returned unchanged by its getter and setter, nothing
 * checks the values, and all start as null.
 */
package com.app.ecommerce.model.form;

public class IdFrom extends Form {

	private String themId;
	private String petId;
	private String themUrl;
	private String themDetialdec;
	private String petTypeName;
	public String getThemId() {
		return themId;
	}

	public void setThemId(String themId) {
		this.themId = themId;
	}
	
	public String getPetId() {
		return petId;
	}

	public void setPetId(String petId) {
		this.petId = petId;
	}
	
	public String getThemUrl() {
		return themUrl;
	}

	public void setThemUrl(String themUrl) {
		this.themUrl = themUrl;
	}
	
	public String getThemDetialdec() {
		return themDetialdec;
	}

	public void setThemDetialdec(String themDetialdec) {
		this.themDetialdec = themDetialdec;
	}
	
	
	
	
	public String getPetTypeName() {
		return petTypeName;
	}

	public void setPetTypeName(String petTypeName) {
		this.petTypeName = petTypeName;
	}



}
