/*
 * Register view steps that open the code and password panels.
 */
package com.evrovel.register;

public interface IRegisterView extends IRegisterWidgetView{
	public void writeValidatorCode();

	/** 填写设置密码 */
	public void writrPassWord();
}
