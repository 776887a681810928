package com.app.ecommerce.util;

import com.app.ecommerce.model.bean.SelectImageItem;

import java.util.ArrayList;

/**
 * Process-wide holder of the photos the user has picked (album, camera or crop) until a screen
 * uploads them; the screens clear it after a successful submit.
 */
public class SelectPhotoBtimp {

	/** The picked photos, in the order they were picked. */
	public static ArrayList<SelectImageItem> tempSelectBitmap = new ArrayList<SelectImageItem>();

	/** Number of photo slots the feed writer has filled; kept in step with tempSelectBitmap. */
	public static int max = 0;
}
