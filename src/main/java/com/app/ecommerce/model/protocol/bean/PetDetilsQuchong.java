/*
 * Serializable record of one dated entry: content, a type string and two date strings, immuneDate
 * and immuneDisinsectDate. PetInfoBjres keeps these in both its immune and disinsect lists, and
 * dates stay as text, so no format or ordering is enforced.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class PetDetilsQuchong implements Serializable{
	private String immuneDate;
	 

	private String content; //内容


	private String immuneDisinsectDate;
	public String getImmuneDate() {
		return immuneDate;
	}
	public void setImmuneDate(String immuneDate) {
		this.immuneDate = immuneDate;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getImmuneDisinsectDate() {
		return immuneDisinsectDate;
	}
	public void setImmuneDisinsectDate(String immuneDisinsectDate) {
		this.immuneDisinsectDate = immuneDisinsectDate;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Declared last but behaves like the other fields: null until setType is called.
	 */
	private String type;
	


}
