/*
 * Extends BaseModeB with a public QuestionDetilsB result field and no accessors.
 */
package com.app.ecommerce.model.protocol.bean;

public class QuestionDetilsBean extends BaseModeB {
	public QuestionDetilsB result;
}
