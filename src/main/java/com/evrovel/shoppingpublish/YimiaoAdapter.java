/*
 * Shows PetDetilsQuchong records as rows of date and name, each row with edit and remove actions.
 * Remove is handled here, by deleting from the list the adapter was given and refreshing. Edit is
 * passed to the abstract editRecord, which the creating screen implements. Rows reuse inflated
 * views and cache their child views in a ViewHolder stored as the view's tag.
 */
package com.evrovel.shoppingpublish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.protocol.bean.PetDetilsQuchong;
import com.evrovel.widget.SwipeLayoutManager;
import com.evrovel.widget.SwipeLayoutT;

import java.util.List;

public abstract class YimiaoAdapter extends BaseAdapter {
	private Context mContext;
	private List<PetDetilsQuchong> datas;
	/**
	 * Both branches of getView bind the same fields, so this value does not change what a row
	 * shows.
	 */
	private int type;

	public YimiaoAdapter(Context mContext, List<PetDetilsQuchong> datas,
			int type) {
		this.mContext = mContext;
		this.datas = datas;
		this.type = type;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever a row is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.yimiao_adpter_item,
					null);
		}
		ViewHolder holder = ViewHolder.getHolder(convertView);
		if (type == 1) {
			final PetDetilsQuchong ymdatas = datas.get(position);
			holder.bindData(ymdatas.getImmuneDisinsectDate());
			holder.bindType(ymdatas.getContent());
			// Listeners are set again on every bind because a recycled view still holds the
			// previous row's listeners.
			holder.edit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					editRecord(ymdatas);
				}
			});
			holder.remove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deletRecord(ymdatas);
				}
			});

		} else {
			final PetDetilsQuchong qcdatas = datas.get(position);
			holder.bindData(qcdatas.getImmuneDisinsectDate());
			holder.bindType(qcdatas.getContent());
			holder.edit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					editRecord(qcdatas);
				}
			});
			holder.remove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deletRecord(qcdatas);
				}
			});
		}

		return convertView;
	}

	private void deletRecord(PetDetilsQuchong dataInfo) {
		// Removes the first equal element from the caller's own list, so the owning screen's data
		// changes too. Any open swipe row is closed before the list refreshes.
		datas.remove(dataInfo);
		SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
		notifyDataSetChanged();
	}

	/**
	 * Called when a row's edit button is tapped, with that row's record.
	 */
	public abstract void editRecord(PetDetilsQuchong dataInfo);

	static class ViewHolder {
		SwipeLayoutT swipeLayout;
		TextView data;
		TextView type;
		TextView edit;
		TextView remove;

		public ViewHolder(View convertView) {
			data = (TextView) convertView.findViewById(R.id.data_recorder);
			type = (TextView) convertView.findViewById(R.id.type_recorder);
			edit = (TextView) convertView.findViewById(R.id.ym_cancle);
			remove = (TextView) convertView.findViewById(R.id.ym_remove);
			swipeLayout = (SwipeLayoutT) convertView.findViewById(R.id.ym_swipeLayout);
		}

		/**
		 * The first call for a view builds the holder and stores it as the tag. Later calls reuse
		 * it, so each inflated view looks up its children only once.
		 */
		public static ViewHolder getHolder(View convertView) {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			if (holder == null) {
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			return holder;
		}

		public void bindData(String data2) {
			data.setText(data2);
		}

		public void bindType(String type2) {
			type.setText(type2);
		}

	}
}
