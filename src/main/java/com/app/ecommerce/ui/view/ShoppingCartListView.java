/*
 * A ListView whose adapter is wrapped so that every row becomes a ShoppingCartMenuLayout holding
 * the real row view plus the buttons built by the menu creator. Taps on the row body become list
 * item clicks. Taps on a button go to the menu listener, and the row closes unless that listener
 * returns true. The creator should be set before the adapter's rows are first built, because a
 * menu is made only when a new row layout is created.
 */
package com.app.ecommerce.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evrovel.widget.SwipeLayoutT;

/**
 * A list whose rows swipe left to show buttons (ShoppingCartMenu) that the menu creator makes for
 * each row; a tap on a button tells the OnMenuItemClickListener the row and the button's index.
 */
public class ShoppingCartListView extends ListView {

	/**
	 * index is the button's position in the order the creator added menu items.
	 */
	public interface OnMenuItemClickListener {
		/** @return true to keep the row open */
		boolean onMenuItemClick(int position, ShoppingCartMenu menu, int index);
	}

	private ShoppingCartMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;

	public ShoppingCartListView(Context context) {
		super(context);
	}

	public ShoppingCartListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShoppingCartListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMenuCreator(ShoppingCartMenuCreator menuCreator) {
		this.mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.mOnMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The caller's adapter is always wrapped, so getAdapter returns the MenuAdapter, not the
		// adapter passed in.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	/** Wraps each of the adapter's rows with its menu. */
	private class MenuAdapter implements ListAdapter, ShoppingCartMenuLayout.OnMenuClick {
		private final ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ShoppingCartMenuLayout layout;
			if (convertView instanceof ShoppingCartMenuLayout) {
				layout = (ShoppingCartMenuLayout) convertView;
				// A recycled row is closed first, so it does not show the open menu left from the
				// row it displayed before.
				layout.close();
				// The view this call returns is ignored. The row shows the new data only if the
				// adapter fills in and returns the content view it is given.
				mAdapter.getView(position, layout.getContentView(), parent);
			} else {
				// The menu is built once per new row layout and then reused with that layout for
				// every position it later shows.
				ShoppingCartMenu menu = new ShoppingCartMenu(getContext());
				if (mMenuCreator != null) {
					mMenuCreator.create(menu);
				}
				layout = new ShoppingCartMenuLayout(mAdapter.getView(position, null, parent), menu, this);
			}
			// Recycled layouts show different positions over time, so the position is refreshed on
			// every bind and read at click time.
			layout.setPosition(position);
			final ShoppingCartMenuLayout row = layout;
			// a tap on the row (not a swipe) is the list's item click
			row.setOnSwipeLayoutClickListener(new SwipeLayoutT.OnSwipeLayoutClickListener() {
				@Override
				public void onItemClick() {
					performItemClick(row, row.getPosition(), getItemId(row.getPosition()));
				}
			});
			return layout;
		}

		@Override
		public void onMenuClick(ShoppingCartMenuLayout layout, ShoppingCartMenu menu, int index) {
			// With no listener, keepOpen is false and the row always closes after a button tap.
			boolean keepOpen = mOnMenuItemClickListener != null
					&& mOnMenuItemClickListener.onMenuItemClick(layout.getPosition(), menu, index);
			if (!keepOpen) {
				layout.close();
			}
		}

		@Override
		public boolean areAllItemsEnabled() {
			return mAdapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return mAdapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			// Every row is the same wrapper class, so one view type is reported. The wrapped
			// adapter may therefore be given a content view first made for another of its
			// positions.
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean isEmpty() {
			return mAdapter.isEmpty();
		}
	}
}
