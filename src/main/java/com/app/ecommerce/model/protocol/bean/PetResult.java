package com.app.ecommerce.model.protocol.bean;

/**
 * Response to a share request: result is the address of the web page that shows the shared pets.
 */
public class PetResult extends BaseModeB {

	/**
	 * A plain string, unlike the object result of other responses.
	 */
	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
