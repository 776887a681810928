/*
 * Small replacement for the Android-PullToRefresh library's list (see PullToRefreshBase): a
 * ListView that can be pulled at both ends. Only the members the app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// The attrs are ignored here, so list attributes set in the layout XML never reach the
		// inner ListView; the library passes them on.
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		return list;
	}

	/**
	 * As in the library, the top loading line is the list's header row: the data starts at
	 * position 1. The bottom one stands below the list.
	 */
	@Override
	protected void addLoadingLines(View header, View footer) {
		getRefreshableView().addHeaderView(frame(header), null, false);
		addView(footer);
	}

	private View frame(View line) {
		FrameLayout f = new FrameLayout(getContext());
		f.addView(line);
		return f;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		return list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() <= list.getHeaderViewsCount()
						&& list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		int count = list.getCount();
		if (list.getChildCount() == 0 || count == 0) {
			return true;
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() >= count - 1 && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	public ListView getListView() {
		return getRefreshableView();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}

	public void setEmptyView(View emptyView) {
		getRefreshableView().setEmptyView(emptyView);
	}

	public void setSelection(int position) {
		getRefreshableView().setSelection(position);
	}
}
