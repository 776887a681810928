/*
 * Extends BaseModeB with a public QuestionPingLunBean result field and no accessors.
 */
package com.app.ecommerce.model.protocol.bean;

public class QuestionPingLun extends BaseModeB{
	public QuestionPingLunBean result;
}
