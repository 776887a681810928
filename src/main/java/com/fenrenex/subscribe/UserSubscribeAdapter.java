/*
 * Binds the presenter's growing subscription list to list rows, one row per entry, each showing a
 * cached cover image and a name. It holds no data of its own: the count and the rows are read from
 * presenter.getResult() on every call. So it must only be attached once that result exists, and
 * appended pages appear after the widget calls notifyDataSetChanged.
 */
package com.fenrenex.subscribe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.SubscribeListB;

public class UserSubscribeAdapter extends BaseAdapter {
	private ImagePresenter imagePresenter = null;
	private IUserSubscribeView iview;
	private UserSubscribePresenter presenter;

	public UserSubscribeAdapter(IUserSubscribeView iview, UserSubscribePresenter presenter) {
		this.iview = iview;
		this.presenter = presenter;
		imagePresenter = new ImagePresenter(-1);
	}

	@Override
	public int getCount() {
		// Reads the live list, so a page the presenter appends changes the count without
		// rebuilding the adapter.
		return presenter.getResult().getList().size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		// A fresh holder is made on each call, but it is replaced by the tagged one when a row
		// view is recycled.
		ViewHolder holder = new ViewHolder();
		if (converView == null) {
			converView = View.inflate(iview.getActiVity(),
					R.layout.list_item_subscribe, null);
			holder.img_subscribe = (ImageView) converView
					.findViewById(R.id.img_subscribe);
			holder.txt_title_info = (TextView) converView
					.findViewById(R.id.txt_title_info);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		SubscribeListB infoB = presenter.getResult().getList()
				.get(position);
		imagePresenter.displayImageWithCacheable(infoB.getCoverUrl(),
				holder.img_subscribe);
		holder.txt_title_info.setText(infoB.getName());
		return converView;
	}

	public class ViewHolder {
		ImageView img_subscribe;
		TextView txt_title_info;
	}
}
