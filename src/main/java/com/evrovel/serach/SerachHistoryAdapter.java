/*
 * List adapter for the search-history list that always reports ten rows, each a text view labelled
 * from its position; it holds no data and recycles row views through a holder stored in the view's
 * tag.
 */
package com.evrovel.serach;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.photoselect.R;

public class SerachHistoryAdapter extends BaseAdapter {
	private Context context;

	public SerachHistoryAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		return 10;
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		// A fresh holder is made on every call, but a recycled row replaces it with the holder
		// from its tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_item_seraches,
					null);
			holder.txt_item_history = (TextView) convertView
					.findViewById(R.id.txt_item_history);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// String concatenation, so position 3 shows "13" and position 0 shows "10".
		holder.txt_item_history.setText("1" + position);

		return convertView;
	}

	public class ViewHolder {
		TextView txt_item_history = null;
	}
}
