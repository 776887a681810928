/*
 * Only stores the properties of one menu button and draws nothing itself. The Context passed to
 * the constructor is held for the item's whole life and exposed through getContext, and it cannot
 * be replaced afterwards.
 */
package com.app.ecommerce.model.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a list row's slide-out menu (edit, delete): its title, text style, background and
 * width in pixels.
 */
public class ShoppingCartMenuItemB {

	private Context mContext;
	/**
	 * id, titleSize, titleColor and width are 0 until their setters are called; icon and
	 * background stay null.
	 */
	private int id;
	private String title;
	private int titleSize;
	private int titleColor;
	private Drawable icon;
	private Drawable background;
	private int width;

	public ShoppingCartMenuItemB(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Text size in sp. */
	public int getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	/**
	 * Read as an Android color int, the default 0 is fully transparent, so the title is invisible
	 * until a color is set.
	 */
	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
