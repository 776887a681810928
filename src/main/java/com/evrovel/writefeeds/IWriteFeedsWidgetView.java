/*
 * Lists the callbacks that the write-feeds screen needs from its host: toasts, post success,
 * finishing, and launching the camera, album, gallery or a cover picker. Each launch takes a
 * request code or a result callback.
 */
package com.evrovel.writefeeds;

import android.app.Activity;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.ui.IView;

public interface IWriteFeedsWidgetView extends IView{

	/**
	 * 显示提示
	 */
	public void showsToast(String string);

	/*
	 * 发表成功回掉
	 * */
	public void postSuccess();
	// toGallery
	public void toGallery(int code,int agr2);

	public void onfinish();

	// takePhoto
	public void toCarmea(int TAKEPICTURE);

	// titleImg
	public void toAlbum(int ALBUM_PICTURE);

	// choice title img
	public void takePicture(RequestDataCallback<String> requestDataCallback);

	Activity getActivity();

}
