/*
 * Renders the presenter's topic list as rows that show a cover image and the topic name. The count
 * and every row read presenter.getResult() on each call. This means the adapter works only after a
 * successful load, which is when TopicSelectWidget.fulldata creates and attaches it.
 */
package com.evrovel.topicselect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.TopicResultB;
import com.app.photoselect.R;

public class TopicSelectAdapter extends BaseAdapter{
	private ITopicSelectView iview;
	private TopicSelectPresenter presenter;
	private ImagePresenter imagerPresenter;
	
	public TopicSelectAdapter(ITopicSelectView iview,TopicSelectPresenter presenter) {
		this.iview = iview;
		this.presenter = presenter;
		imagerPresenter = new ImagePresenter(R.drawable.app_logo);
	}
	
	@Override
	public int getCount() {
		// The presenter's list is null until the first response with error code "0", so this needs
		// a completed load.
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
		// The new holder is used only for a freshly inflated row. A recycled row brings its own
		// holder through its tag.
		ViewHolder holder = new ViewHolder();
		if(conveView == null){
			conveView = View.inflate(iview.getActivity(),cn.evrovel.petapp.R.layout.list_item_selecttopic, null);
			holder.img_list_selecttopic = (ImageView) conveView.findViewById(cn.evrovel.petapp.R.id.img_list_selecttopic);
			holder.txt_topicselect_title = (TextView) conveView.findViewById(cn.evrovel.petapp.R.id.txt_topicselect_title);
			conveView.setTag(holder);
		}else{
			holder = (ViewHolder) conveView.getTag();
		}
		// The image and the title both come from the same list entry at this position.
		imagerPresenter.displayImageWithCacheable(presenter.getResult().get(position).getCoverUrl(), holder.img_list_selecttopic);
		// The title is set on every call, so a recycled row never keeps the previous topic's name.
		holder.txt_topicselect_title.setText(presenter.getResult().get(position).getName());
		return conveView;
	}

	public class ViewHolder{
		ImageView img_list_selecttopic;
		/**
		 * This field is private, yet the adapter can still read it because the adapter encloses
		 * this inner class.
		 */
		private TextView txt_topicselect_title;
	}
}
