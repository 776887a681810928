/*
 * Renders the presenter's topic list as rows that show each topic's cover image. The adapter holds
 * no data of its own. Every count and every row reads presenter.getResult() afresh, so the list
 * must be loaded before the adapter is attached, which is when TopicWidget.fulldata creates it.
 */
package com.evrovel.topic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.TopicResultB;
import com.app.photoselect.R;

public class TopicAdapter extends BaseAdapter{
	private ITopicView iview;
	private TopicPresenter presenter;
	private ImagePresenter imagerPresenter;
	
	public TopicAdapter(ITopicView iview,TopicPresenter presenter) {
		this.iview = iview;
		this.presenter = presenter;
		imagerPresenter = new ImagePresenter(R.drawable.app_logo);
	}
	
	@Override
	public int getCount() {
		// This needs a loaded list, because the presenter's result stays null until the first
		// response with error code "0".
		return presenter.getResult().size();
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
	public View getView(int position, View conveView, ViewGroup parent) {
		// A fresh holder is built on every call. When a view is recycled, the holder is replaced
		// by the one stored in that view's tag, so only newly inflated rows keep it.
		ViewHolder holder = new ViewHolder();
		if(conveView == null){
			conveView = View.inflate(iview.getActivity(),cn.evrovel.petapp.R.layout.list_item_topic, null);
			holder.img_list_topic = (ImageView) conveView.findViewById(cn.evrovel.petapp.R.id.img_list_topic);
			conveView.setTag(holder);
		}else{
			holder = (ViewHolder) conveView.getTag();
		}
		// The row position indexes straight into the presenter's list, so rows follow the server's
		// order.
		imagerPresenter.displayImageWithCacheable(presenter.getResult().get(position).getCoverUrl(), holder.img_list_topic);
		return conveView;
	}

	public class ViewHolder{
		ImageView img_list_topic;
	}
}
