/*
 * Host callbacks for the photo pager: page index changes, the form to read, and finishing.
 */
package com.app.photo;

import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.ui.IView;

public interface IPhotoWidgetView extends IView {

	/**
	 * 
	 * 浏览图片下标的改变
	 * 
	 * @param index
	 * @param total
	 */
	public void photoIndexChanged(int index, int total);

	public PhotoForm getPhotoForm();

	public void onFinish();
}
