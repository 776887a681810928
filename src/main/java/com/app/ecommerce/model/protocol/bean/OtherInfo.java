/*
 * Extends BaseModeB with one OtherInfoData value, held in result and reached only through its
 * accessors.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class OtherInfo extends BaseModeB implements Serializable {

	private OtherInfoData result;

	public OtherInfoData getResult() {
		return result;
	}

	public void setResult(OtherInfoData result) {
		this.result = result;
	}

}
