package com.app.ecommerce.ui.view;

import android.content.Context;

import com.app.ecommerce.model.bean.ShoppingCartMenuItemB;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons behind one row of a ShoppingCartListView, in the order they were added.
 */
public class ShoppingCartMenu {

	private final Context mContext;
	private final List<ShoppingCartMenuItemB> mItems = new ArrayList<ShoppingCartMenuItemB>();

	public ShoppingCartMenu(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public void addMenuItem(ShoppingCartMenuItemB item) {
		mItems.add(item);
	}

	/**
	 * Returns the live list, not a copy. Items added after a row was built do not appear on that
	 * row.
	 */
	public List<ShoppingCartMenuItemB> getMenuItems() {
		return mItems;
	}
}
