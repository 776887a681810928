/*
 * Grid adapter that draws one circular avatar per user who liked the post, recycling cells through
 * a holder kept in each view's tag. Every bind first resets the cell to the app logo and then, if
 * the portrait URL is non-empty, starts a cached load that replaces it.
 */
package com.evrovel.userfeeddetial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.UserFeeddetialLiskB;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.photoselect.R;

import java.util.ArrayList;

/**
 * @功能 点赞用户头像列表适配器
 */
public class LikesAvatarAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater = null;
	private ArrayList<UserFeeddetialLiskB> arrayList = null;
	private ImagePresenter imagePresenter = null;

	public LikesAvatarAdapter(Context context,
			ArrayList<UserFeeddetialLiskB> like_users) {
		layoutInflater = LayoutInflater.from(context);
		this.arrayList = like_users;
		imagePresenter = new ImagePresenter(R.drawable.app_logo);
	}

	@Override
	public int getCount() {
		// A null list gives zero cells, so the grid stays empty.
		return arrayList != null ? arrayList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the bean, so look users up in the list passed to the
		// constructor.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(cn.evrovel.petapp.R.layout.itme_likesavatar_gv, parent, false);
			holder.img_feed_avatar = (CircleImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_feed_avatar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.img_feed_avatar.setTag(position);
		// Resetting first means a recycled cell does not keep the previous user's avatar while
		// loading or when the portrait is empty.
		holder.img_feed_avatar.setImageResource(R.drawable.app_logo);
		if (arrayList != null) {
			// Expects a non-null portrait; an empty string skips the load and the logo stays.
			if (!arrayList.get(position).getPortrait().equals("")) {
				imagePresenter.displayImageWithCacheable(
						arrayList.get(position).getPortrait(),
						holder.img_feed_avatar);
			}
		}
		return convertView;
	}

	private class ViewHolder {
		CircleImageView img_feed_avatar;
	}

}
