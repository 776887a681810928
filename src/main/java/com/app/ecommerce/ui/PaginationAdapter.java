/*
 * List adapter that keeps its rows in a local list and merges each fetched page into it.
 * getFirstPage and getNextPage set whether the next merge clears the list, then call the
 * subclass's fetch hooks. The subclass hands results back through notifyDataSetChanged, which
 * trims old rows past the cache size, adds the new ones on the side chosen by pageDirection and
 * restores the scroll position. When scrolling stops, the visible range goes to visibleItems.
 */
package com.app.ecommerce.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class PaginationAdapter<T> extends BaseAdapter implements
		AbsListView.OnScrollListener, IProxyAdapter {

	public static final int PAGE_UP = 0; // 向上翻页
	public static final int PAGE_DOWN = 1; // 向下翻页

	private List<T> dataList = null; // 要显示的数据列表
	private ListView listView = null;

	/**
	 * Saved scroll anchor: the adapter position and pixel top of the first visible row, re-applied
	 * after rows are removed or inserted above it.
	 */
	private int firstPosition = 0;
	private int firstY = 0;

	private boolean isFirstPage = false; // 是否清掉原有数据，第一页数据需重新加载

	private int pageDirection = 0; // 翻页方向

	public PaginationAdapter(ListView listView) {
		dataList = new ArrayList<T>();
		this.listView = listView;
		// The adapter registers itself as scroll listener, replacing any listener already set on
		// the list.
		this.listView.setOnScrollListener(this);
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			this.visibleItems(listView.getFirstVisiblePosition(), listView
					.getLastVisiblePosition());
		}
	}

	public int getCount() {
		return dataList.size();
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public T get(int position) {
		return dataList.get(position);
	}

	public void set(int position, T _item) {
		dataList.set(position, _item);
	}

	protected abstract void firstPageData();

	protected abstract void nextPageData();

	protected abstract void visibleItems(int firstPosition, int lastPosition);

	public void notifyDataSetChanged(List<T> _data, int _itemCacheNumbers) {
		// Defaults: clear as many rows as arrive and reserve none at the top.
		this.notifyDataSetChanged(_data, _itemCacheNumbers, _data.size());
	}

	public void notifyDataSetChanged(List<T> _data, int _itemCacheNumbers,
			int _clearNumber) {
		this.notifyDataSetChanged(_data, _itemCacheNumbers, _clearNumber, 0);
	}

	/**
	 * 通知数据通知数据有变化，刷新列表
	 * 
	 * @param _data
	 *            要添加的新数据
	 * @param _itemCacheNumbers
	 *            缓存的数据个数
	 * @param _clearNumber
	 *            清除的数据个数
	 * @param _topReserveNumber
	 *            清除数据列表头顶要距底保留的数据个数
	 */
	public void notifyDataSetChanged(List<T> _data, int _itemCacheNumbers,
			int _clearNumber, int _topReserveNumber) {
		// Null or empty input adds nothing but still resets isFirstPage below.
		if (_data != null && _data.size() > 0) {
			boolean dataRemove = false; // 是否需要恢复列表滚动位置
			if (isFirstPage) {
				dataList.clear();
			}

			// In this direction new rows go to the end; when the list already holds at least
			// _itemCacheNumbers rows, rows are dropped from the head first.
			if (pageDirection == PAGE_UP) {
				if (_clearNumber > 0 && dataList.size() >= _itemCacheNumbers) {
					firstPosition = listView.getFirstVisiblePosition();
					firstY = getFirstVisibleTop(listView);

					// 每次删除后后续元素前移，因此始终删除同一位置
					for (int i = _topReserveNumber; i < _clearNumber; i++) {
						dataList.remove(_topReserveNumber);
					}
					// Moves the anchor back by _clearNumber so the same row can be shown at the
					// same height.
					firstPosition -= _clearNumber;
					dataRemove = true;
				}

				dataList.addAll(_data);
			} else {
				if (_clearNumber > 0 && dataList.size() >= _itemCacheNumbers) {
					// Trims the tail: with 30 rows and _clearNumber 10, index is 20 and rows 29
					// down to 21 are removed.
					int index = dataList.size() - _clearNumber;
					for (int i = dataList.size() - 1; i > index; i--) {
						dataList.remove(i);
					}
				}

				firstPosition = listView.getFirstVisiblePosition();
				firstY = getFirstVisibleTop(listView);
				// New rows are inserted above the anchor row, so its position grows by their
				// count.
				firstPosition += _data.size();
				dataRemove = true;

				dataList.addAll(_topReserveNumber, _data);
			}

			notifyDataSetChanged();
			if (dataRemove) {
				// Scrolls back to the saved row and offset so the visible content does not jump.
				listView.setSelectionFromTop(firstPosition, firstY);
			}
		}
		isFirstPage = false;
	}

	/**
	 * 清除所有数据
	 */
	public void clearData() {
		dataList.clear();
	}

	/**
	 * 添加一条数据到列表尾，然后需调用notifyDataSetChanged()来刷新列表
	 * 
	 * @param _data
	 */
	public void addDataToEnd(T _data) {
		dataList.add(_data);
	}

	public void getFirstPage() {
		isFirstPage = true;
		this.firstPageData();
	}

	public void getNextPage() {
		isFirstPage = false;
		this.nextPageData();
	}

	private int getFirstVisibleTop(ListView v) {
		View i = v.getChildAt(0);
		// With no child views yet the offset is 0.
		return (i != null) ? i.getTop() : 0;
	}

	public int getPageDirection() {
		return pageDirection;
	}

	public void setPageDirection(int _pageDirection) {
		this.pageDirection = _pageDirection;
	}

	public void setFirstPage(boolean _isFirstPage) {
		this.isFirstPage = _isFirstPage;
	}

}
