/*
 * Host callbacks for the user photo pager: page index changes and the form that supplies the album
 * list.
 */
package com.app.photo.user;

import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.ui.IView;

public interface IUserPhotoWidgetView extends IView {

	/**
	 * 
	 * 浏览图片下标的改变
	 * 
	 * @param index
	 * @param total
	 */
	public void photoIndexChanged(int index, int total);

	public PhotoForm getPhotoForm();
}
