/*
 * Shows each subscription in the presenter's list as a row with a round logo, a name and a
 * description. Each row also has a cancel button that asks the presenter to unsubscribe that row's
 * tag for the current user. The count and the rows come from presenter.getResult() on each call,
 * so the adapter is only created after a successful load has stored that list.
 */
package com.fenrenex.subscribe.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.SubscribeManageResultB;
import com.app.ecommerce.ui.view.CircleImageView;

public class SubscribeManageAdapter extends BaseAdapter{
	private ISubscribeManageView iview;
	private SubscribeManagePresenter presenter;
	private ImagePresenter imagePresenter;
	/**
	 * Holds whichever item was bound last; every getView call overwrites it.
	 */
	private SubscribeManageResultB obj;
	public SubscribeManageAdapter(ISubscribeManageView iview, SubscribeManagePresenter presenter) {
		this.iview = iview;
		this.presenter = presenter;
		imagePresenter = new ImagePresenter(-1);
	}

	@Override
	public int getCount() {
		return presenter.getResult().size();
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
		ViewHolder holder = new ViewHolder();
		if (converView == null) {
			converView = View.inflate(iview.getActivity(),
					R.layout.list_item_subscribemange, null);
			holder.img_manger_avatar = (CircleImageView) converView
					.findViewById(R.id.img_manger_avatar);
			holder.txt_manger_title = (TextView) converView
					.findViewById(R.id.txt_manger_title);
			holder.txt_manger_content = (TextView) converView
					.findViewById(R.id.txt_manger_content);
			holder.btn_manger_cancle = (Button) converView
					.findViewById(R.id.btn_manger_cancle);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		obj = presenter.getResult().get(position);
		// 每行的按钮绑定本行的数据
		final SubscribeManageResultB item = obj;
		imagePresenter.displayImageWithCacheable(obj.getLogo(),
				holder.img_manger_avatar);
		holder.txt_manger_title.setText(obj.getName());
		holder.txt_manger_content.setText(obj.getDescribe());
		// A new listener is set on every bind, so a recycled row view never keeps the listener of
		// the row it showed before.
		holder.btn_manger_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Uses the captured item, not the obj field, since obj will point at another row
				// by the time the button is tapped.
				presenter.cancleSubcsri(item.getTagId(), RuntimeData
						.getInstance().getSettingData().getUuid());
			}
		});
		return converView;
	}

	public class ViewHolder {
		CircleImageView img_manger_avatar;
		TextView txt_manger_title;
		TextView txt_manger_content;
		Button btn_manger_cancle;
	}
}
