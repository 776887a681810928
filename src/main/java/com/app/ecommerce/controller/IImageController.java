/*
 * Declares image loading built on Universal Image Loader. The displayImage overloads put a URL
 * into an ImageView with a disk-cache flag and optionally a Boolean callback or a square flag, and
 * displayImageRound adds a corner radius. loadBitmap fetches a Bitmap, blur returns a Bitmap from
 * a given one and a radius, and ImageLoader() hands out the underlying loader.
 */
package com.app.ecommerce.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public interface IImageController {

    public void displayImage(String url, ImageView imageView, boolean isDiskCache,
                             RequestDataCallback<Boolean> callback, boolean isaddSquare);

    public void displayImage(String url, ImageView imageView, boolean isDiskCache, RequestDataCallback<Boolean> callback);

    public void displayImage(String url, ImageView imageView,
                             boolean isDiskCache,
                             boolean isAddSquare);
    //创造圆角图片
    public void displayImageRound(String localUrl, ImageView imageView, int cornerRadiusPixels, RequestDataCallback<Boolean> callback);

    public ImageLoader ImageLoader();


    /**
     * Returns the Bitmap as its result, while the two overloads below deliver it through a
     * callback.
     */
    public Bitmap loadBitmap(String url);

    public void loadBitmap(String url, RequestDataCallback<Bitmap> callback);

    public void loadBitmap(String url, DisplayImageOptions options, RequestDataCallback<Bitmap> callback);


    Bitmap blur(Context context, Bitmap bitmap, int radius);

}
