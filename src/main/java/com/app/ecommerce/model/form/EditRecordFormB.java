package com.app.ecommerce.model.form;

/**
 * Which pet and which record the record editor adds: type "1" vaccine, "0" deworming.
 */
public class EditRecordFormB extends Form {

	private String petId;
	private String recordType;

	public String getPetId() {
		return petId;
	}

	public void setPetId(String petId) {
		this.petId = petId;
	}

	/**
	 * Test with "1".equals(...) so that a null type reads as not a vaccine.
	 */
	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
}
