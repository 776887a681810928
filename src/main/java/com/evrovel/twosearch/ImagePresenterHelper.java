/*
 * Hands out one shared ImagePresenter, built lazily on the first call; the default icon given on
 * later calls is ignored.
 */
package com.evrovel.twosearch;

import com.app.ecommerce.activity.persenter.ImagePresenter;

public class ImagePresenterHelper {
	private static ImagePresenter imagePresenter;
	private ImagePresenterHelper(){};
	public static ImagePresenter getImagePresenter(int icon_default){
		if(imagePresenter==null){
			imagePresenter=new ImagePresenter(icon_default);
			
		}
		return imagePresenter;
	}
}
