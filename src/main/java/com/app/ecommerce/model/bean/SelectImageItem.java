package com.app.ecommerce.model.bean;

import android.graphics.Bitmap;

import com.evrovel.utils.AndroidUserTools;

import java.io.IOException;

/**
 * One picked or pickable photo: its media store id, file and thumbnail paths, the decoded bitmap
 * and an optional description. The paths are public fields because the album code reads them
 * directly.
 */
public class SelectImageItem {

	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	/**
	 * The public field and setSelected write the same flag, and isSelected() reads it either way.
	 */
	public boolean isSelected = false;
	private Bitmap bitmap;
	private String imageDesc;

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * The bitmap set on this item; when none was set it is decoded (scaled down) from imagePath once.
	 * Null when there is neither.
	 */
	public Bitmap getBitmap() {
		// The image is decoded only once and later calls reuse the cached bitmap. setBitmap(null)
		// lets the next call decode again.
		if (bitmap == null && imagePath != null) {
			try {
				// On IOException the trace is printed and null is returned, so the next call tries
				// to decode again.
				bitmap = AndroidUserTools.revitionImageSize(imagePath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getImageDesc() {
		return imageDesc;
	}

	public void setImageDesc(String imageDesc) {
		this.imageDesc = imageDesc;
	}
}
