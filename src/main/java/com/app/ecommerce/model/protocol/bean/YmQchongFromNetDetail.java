package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One vaccine or dewormer name offered by the server.
 */
public class YmQchongFromNetDetail implements Serializable {

	/**
	 * The name to show; stays null until the setter is called.
	 */
	private String dictName;

	public String getDictName() {
		return dictName;
	}

	public void setDictName(String dictName) {
		this.dictName = dictName;
	}
}
