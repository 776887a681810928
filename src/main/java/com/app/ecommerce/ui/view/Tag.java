/*
 * Serializable value object for a selectable tag: an id, a title, left, right and background
 * drawable resource ids, a checked flag and a type id string, with plain getters and setters and
 * no other logic.
 */
package com.app.ecommerce.ui.view;

import java.io.Serializable;

public class Tag implements Serializable {

	/**
	 * Explicit so serialized tags stay readable while the class changes only compatibly.
	 */
	private static final long serialVersionUID = 2684657309332033242L;

	private int id;
	private int leftDrawableResId;
	private int rightDrawableResId;

	/**
	 * Starts unchecked.
	 */
	private boolean isChecked = false;

	private String title;
	private int backgroundResId;
	
	private String typeId;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public Tag() {
		super();
	}

	/**
	 * Leaves the resource ids at 0 and typeId null.
	 */
	public Tag(int id, String title) {
		super();
		this.id = id;
		this.title = title;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public int getId() {
		return id;
	}

	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}

	public int getRightDrawableResId() {
		return rightDrawableResId;
	}

	public String getTitle() {
		return title;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLeftDrawableResId(int leftDrawableResId) {
		this.leftDrawableResId = leftDrawableResId;
	}

	public void setRightDrawableResId(int rightDrawableResId) {
		this.rightDrawableResId = rightDrawableResId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
