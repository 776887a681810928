/*
 * Received-comment view contract adding fullTagData and fulldata to the widget callbacks.
 */
package com.evrovel.userreceivecomment;

public interface IUserReceiveCommentView extends IUserReceiveCommentWidgetView{



	void fullTagData();

	void fulldata();
	
}
