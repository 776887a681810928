package com.evrovel.modifypassword;

/**<p> 描述功能: 用于更改密码的界面，该界面中分别要求用户再输入一次原密码、输入新密码、再次输入新密码 <br/>
 * </p>
 */
public interface IModifyPasswordView extends IModifyPasswordWidgetView{
	
}
