/*
 * Gives views one place to load and show images by forwarding every call to an image controller
 * taken from the controller factory. The public display overloads only fix the cache flag and fill
 * in a null callback or a false icon flag, then reach one private method. After onDestroy clears
 * the controller, any further call throws a NullPointerException.
 */
package com.app.ecommerce.activity.persenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IImageController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.ui.IView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * 图片数据业务
 * 
 */
public class ImagePresenter extends Presenter {
	/**
	 * Set in the constructor and cleared in onDestroy; every method reads it without a null check.
	 */
	private IImageController imgController;
	private int imgErrRe = -1;

	public ImagePresenter() {
		imgController = ControllerFactory.getImageController();
	}

	public ImagePresenter(int imgErrRes) {
		imgErrRe = imgErrRes;
		// The factory builds the controller with the given error image resource.
		imgController = ControllerFactory.getImageController(imgErrRes);
	}

	@Override
	public void onCreate(Context ctx) {
	}

	@Override
	public void onDestroy() {
		// Drops the controller, so this presenter must not be used after this call.
		imgController = null;
	}

	/**
	 * Overrides the base version with an empty body, so calling this opens no network settings.
	 */
	@Override
	public void openNetwork() {

	}

	@Override
	public IView getIView() {
		return null;
	}

	/**
	 * Cacheable display with no callback and the icon flag false; the other cacheable overloads
	 * vary only the callback and the icon flag.
	 */
	public void displayImageWithCacheable(String uri, ImageView imageView) {
		displayImage(uri, imageView, true, null, false);

	}

	public void displayImageWithCacheable(String uri, ImageView imageView,
			RequestDataCallback<Boolean> callback) {

		displayImage(uri, imageView, true, callback, false);

	}

	public void displayImageWithCacheable(String uri, ImageView imageView,
			boolean isIcon) {

		displayImage(uri, imageView, true, null, isIcon);

	}

	public void displayImageWithCacheable(String uri, ImageView imageView,
			RequestDataCallback<Boolean> callback, boolean isIcon) {

		displayImage(uri, imageView, true, callback, isIcon);

	}

	/**
	 * Every display overload ends here; e.g. displayImageWithNoCache(uri, view, true) calls the
	 * controller with isCacheable false, callback null and isIcon true.
	 */
	private void displayImage(String uri, ImageView imageView,
			boolean isCacheable, RequestDataCallback<Boolean> callback,
			boolean isIcon) {

		imgController
				.displayImage(uri, imageView, isCacheable, callback, isIcon);
	}

	/**
	 * Same pattern as the cacheable overloads, but passes isCacheable false.
	 */
	public void displayImageWithNoCache(String uri, ImageView imageView) {
		displayImage(uri, imageView, false, null, false);
	}

	public void displayImageWithNoCache(String uri, ImageView imageView,
			RequestDataCallback<Boolean> callback) {
		displayImage(uri, imageView, false, callback, false);
	}

	public void displayImageWithNoCache(String uri, ImageView imageView,
			boolean icIcon) {
		displayImage(uri, imageView, false, null, icIcon);
	}

	public void displayImageWithNoCache(String uri, ImageView imageView,
			RequestDataCallback<Boolean> callback, boolean icIcon) {
		displayImage(uri, imageView, false, callback, icIcon);
	}

	/**
	 * Returns the controller's bitmap directly; the overloads below report their result through
	 * the callback instead.
	 */
	public Bitmap loadBitmap(final String uri) {
		return imgController.loadBitmap(uri);
	}

	public void loadBitmap(final String uri,
			final RequestDataCallback<Bitmap> callback) {
		imgController.loadBitmap(uri, callback);

	}

	public void loadBitmap(final String uri, final DisplayImageOptions options,
			final RequestDataCallback<Bitmap> callback) {
		imgController.loadBitmap(uri, options, callback);
	}

	public void displayImageRound(String uri, ImageView imageView,
			int cornerRadiusPixels, RequestDataCallback<Boolean> callback) {
		imgController.displayImageRound(uri, imageView, cornerRadiusPixels,
				callback);
	}

	public Bitmap blur(Context context, Bitmap bitmap, int radius) {
		return imgController.blur(context, bitmap, radius);
	}

	/** 下拉列表时滚动时停止加载图片 */
	public void pauseOnScroll(ListView listView) {
		// A null list is ignored; otherwise the listener pauses the controller's loader both while
		// scrolling and while flinging.
		if (listView != null) {
			listView.setOnScrollListener(new PauseOnScrollListener(
					imgController.ImageLoader(), true, true));
		}
	}
}
