package com.app.ecommerce.model.form;

/**
 * The pet a detail or publish screen opens: its id, name, type ("1" goods, other breeding) and kind of
 * animal.
 */
public class PetIdForm extends Form {

	private String petId;
	private String petName;
	private String petType;
	private String animals;

	public String getPetId() {
		return petId;
	}

	public void setPetId(String petId) {
		this.petId = petId;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	/**
	 * Only "1" is goods. With "1".equals(...), any other value, null included, reads as breeding.
	 */
	public String getPetType() {
		return petType;
	}

	public void setPetType(String petType) {
		this.petType = petType;
	}

	public String getAnimals() {
		return animals;
	}

	public void setAnimals(String animals) {
		this.animals = animals;
	}
}
