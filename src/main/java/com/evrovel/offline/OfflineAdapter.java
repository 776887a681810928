/*
 * Feeds a list view with one image per item from the presenter's offline result list. It reads the
 * presenter on every call, so merged pages show without extra adapter state. Rows reuse a holder
 * that caches the image view.
 */
package com.evrovel.offline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.OfflineResultListB;

public class OfflineAdapter extends BaseAdapter{
	private IOfflineView iview;
	private OfflinePresenter presenter;
	private ImagePresenter imagePresenter = null;
	public OfflineAdapter(IOfflineView iview,OfflinePresenter presenter) {
		this.iview = iview;
		this.presenter = presenter;
		imagePresenter = new ImagePresenter(-1);
	}

	@Override
	public int getCount() {
		// Calls getList on the presenter's stored result, so that result must be loaded before the
		// adapter is asked for a count.
		return presenter.getOfflinResult().getList().size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed here; getView reads the presenter's list by position directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		ViewHolder holder;
		if(converView==null){
			holder=new ViewHolder();
			converView=View.inflate(iview.getActiVity(), R.layout.list_item_subscribe, null);
			holder.img_subscribe = (ImageView) converView.findViewById(R.id.img_subscribe);
			converView.setTag(holder);
		}else{
			holder=(ViewHolder) converView.getTag();
			
		}
		OfflineResultListB offlineB = presenter.getOfflinResult().getList().get(position);
		imagePresenter.displayImageWithCacheable(offlineB.getImageUrl(), holder.img_subscribe);
		return converView;
	}
	public class ViewHolder{
		ImageView img_subscribe;
	}


}
