/*
 * Adds fullTagData, which the presenter calls once the question types have loaded.
 */
package com.evrovel.writequestion;

public interface IWriteQuestionView extends IWriteQuestionWidgetView{
	public void fullTagData();
}
