/*
 * Shows the names of a QuestionTypeResultB list as a row of tags, with one selected tag drawn dark
 * and the rest grey. Clicking a tag stores its position in index and redraws the list. A touch
 * whose finger moves more than 3 pixels horizontally between down and up is consumed, so it does
 * not count as a click.
 */
package com.evrovel.shangjia;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.protocol.bean.QuestionTypeResultB;

import java.util.ArrayList;

public class OrderTitleAdapter extends BaseAdapter {
	/**
	 * Position of the highlighted tag; it starts at 0, so the first tag is highlighted before any
	 * click.
	 */
	private int index = 0;
	
	private ArrayList<QuestionTypeResultB> list = new ArrayList<QuestionTypeResultB>();
	private ViewHolder holder;
	
	/**
	 * Keeps the caller's list reference; getCount treats a null list as empty.
	 */
	public OrderTitleAdapter( ArrayList<QuestionTypeResultB> mList) {
		list = mList;
	}

	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		// A new holder is made on every call but replaced by the stored tag when a view is
		// recycled.
		holder = new ViewHolder();
		if (converView == null) {
			converView = View.inflate(parent.getContext(), R.layout.list_item_tag_textview, null);
			holder.txt_list_item_id = (TextView) converView.findViewById(R.id.txt_list_item_id);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}

		QuestionTypeResultB bean = list.get(position);
		
		// The colors are ARGB: 0xff272636 for the selected tag, 0xffAAAAAA for the others.
		if (index ==position ) {
			holder.txt_list_item_id.setTextColor(0xff272636);
		} else {
			holder.txt_list_item_id.setTextColor(0xffAAAAAA);
		}
		holder.txt_list_item_id.setText(bean.getName());
		holder.txt_list_item_id.setOnTouchListener(new View.OnTouchListener() {
			private int startX;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = (int) event.getX();
					break;
				case MotionEvent.ACTION_UP:
					int currentX = (int) event.getX();
					//如果滑动距离超过3
					if(Math.abs(startX-currentX)>3){
						return true;
					}
					break;
				}
				return false;
			}
		});
		holder.txt_list_item_id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// position is the final parameter captured from this getView call, so each tag's
				// listener remembers its own row.
				index = position;
				OrderTitleAdapter.this.noti();
			}
		});

		return converView;
	}

	static class ViewHolder {
		TextView txt_list_item_id;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position.
		return position;
	}
	public void noti() {
		notifyDataSetChanged();
	}

}
