/*
 * Shows the system notification list by reading rows straight from the presenter's result list by
 * position, so the count and contents follow whatever the presenter last stored. Each row loads
 * the sender's portrait through an image presenter and sets the name and content. It then turns
 * the send time from a millisecond string into a formatted date, which
 * TimeDataFormatUtil.friendly_time converts for display. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.evrovel.system.notify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.SystemNotifyResultB;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.util.TimeDataFormatUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 系统通知适配器
 */
public class SysetmNotifyAdapter extends BaseAdapter {

	private ISysetmNotifyView iview;
	private  SysetmNotifyPresenter presenter;
	private ImagePresenter imagePresenter;


	public SysetmNotifyAdapter(ISysetmNotifyView iview, SysetmNotifyPresenter presenter) {
		super();
		this.iview = iview;
		this.presenter = presenter;
		this.imagePresenter = new ImagePresenter(-1);
	}

	@Override
	public int getCount() {
		// Returns 0 while the presenter has no result yet, for example before the first request
		// comes back.
		return presenter.getResultB()==null?0:presenter.getResultB().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View converview, ViewGroup parent) {
		// A fresh holder is built on each call, but it is replaced by the tagged one when a row is
		// recycled.
		ViewHolder holder = new ViewHolder();
		if (converview == null) {
			converview = View.inflate(iview.getActiVity(), R.layout.list_item_system_notify, null);

			holder.img_notify_avatar = (CircleImageView) converview.findViewById(R.id.img_notify_avatar);
			holder.txt_notify_nickname = (TextView) converview.findViewById(R.id.txt_notify_nickname);
			holder.txt_notify_content = (TextView) converview.findViewById(R.id.txt_notify_content);
			holder.txt_notify_data = (TextView) converview.findViewById(R.id.txt_notify_data);
			// The tag is what lets a recycled row skip the findViewById lookups.
			converview.setTag(holder);
		} else {
			holder = (ViewHolder) converview.getTag();
		}

		imagePresenter.displayImageWithCacheable(presenter.getResultB().get(position).getPortrait(), holder.img_notify_avatar);
		holder.txt_notify_nickname.setText(presenter.getResultB().get(position).getSendName());
		holder.txt_notify_content.setText(presenter.getResultB().get(position).getContent());
		// sendTime must be a decimal count of milliseconds since the epoch, so "1000" is one
		// second after it; a non-numeric value makes Long.parseLong throw NumberFormatException.
		long ll = Long.parseLong(presenter.getResultB().get(position).getSendTime());
		final Date date=new Date(ll);
		// The date is rendered as "yyyy-MM-dd HH:mm:ss" in the device's default time zone, and
		// that string is what friendly_time receives.
		DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String sendTime=df.format(date);
		String s = TimeDataFormatUtil.friendly_time(sendTime);
		holder.txt_notify_data.setText(s);
		return converview;
	}

	public class ViewHolder {
		CircleImageView img_notify_avatar;
		private TextView txt_notify_nickname, txt_notify_content, txt_notify_data;
	}

}
