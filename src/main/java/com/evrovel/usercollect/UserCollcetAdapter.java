/*
 * Binds a list of collected posts to reusable list rows: each row shows the poster's avatar,
 * optional text, zero, one or several images, a hot badge, a name, a title, and comment and like
 * counts. getView inflates a row layout only when no recycled view is given, caches its child
 * views in a ViewHolder stored as the tag, and then rebinds every shown field from the item at
 * that position. The list is held by reference, so a caller that changes it and calls
 * notifyDataSetChanged gets the new rows without a new adapter.
 */
package com.evrovel.usercollect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.UserCollcetInfoData;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.CollapsibleTextView;
import com.app.ecommerce.ui.view.FeedImageGridview;
import com.app.photoselect.R;
import com.evrovel.userzan.UserZanImageAdapter;

import java.util.List;

public class UserCollcetAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, so the count and every row read the caller's list as it is now.
	 */
	private List<UserCollcetInfoData> mUserCollcetInfoS;
	/**
	 * Shared loader for the avatar and the single cover image of every row.
	 */
	private ImagePresenter imagePresenter;

	public UserCollcetAdapter(Context context, List<UserCollcetInfoData> userCollcetInfoS) {
		super();
		this.mContext = context;
		this.mUserCollcetInfoS = userCollcetInfoS;
		// The list must not be null, since its size is read here at once.
		System.out.println(userCollcetInfoS.size());
		imagePresenter = new ImagePresenter(R.drawable.app_logo);
	}

	@Override
	public int getCount() {
		return mUserCollcetInfoS.size();
	}

	@Override
	public Object getItem(int position) {
		return mUserCollcetInfoS.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id stays stable only while the list order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to recycle: inflate one and cache each child
		// lookup in a holder so later binds skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(parent.getContext(), cn.evrovel.petapp.R.layout.list_item_petgroup, null);
			holder.circleImageView_user_group_avatar = (CircleImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.circleImageView_user_group_avatar);
			holder.collapsible_textview_petgroup = (CollapsibleTextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.collapsible_textview_petgroup);
			holder.gv_petgroup_feedimg = (FeedImageGridview) convertView
					.findViewById(cn.evrovel.petapp.R.id.gv_petgroup_feedimg);
			holder.img_coverurl_group = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_coverurl_group);
			holder.img_ishot_bg = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_ishot_bg);
			holder.img_petgroup_zan = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_petgroup_zan);
			holder.lin_comment_group = (LinearLayout) convertView
					.findViewById(cn.evrovel.petapp.R.id.lin_comment_group);
			holder.lin_item_click = (RelativeLayout) convertView.findViewById(cn.evrovel.petapp.R.id.lin_item_click);
			holder.lin_share_group = (LinearLayout) convertView.findViewById(cn.evrovel.petapp.R.id.lin_share_group);
			holder.lin_zan_group = (LinearLayout) convertView.findViewById(cn.evrovel.petapp.R.id.lin_zan_group);
			holder.txt_comment_group = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_comment_group);
			holder.txt_petgroup_name = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_petgroup_name);
			holder.txt_petgroup_title = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_petgroup_title);
			holder.txt_time_tip = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_time_tip);
			holder.txt_zan_group = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_zan_group);
			convertView.setTag(holder);
		} else {
			// Recycled row: reuse the holder stored as its tag.
			holder = (ViewHolder) convertView.getTag();
		}
		imagePresenter.displayImageWithCacheable(mUserCollcetInfoS.get(position).getPortrait(),
				holder.circleImageView_user_group_avatar);
		// Each branch sets visibility both ways because a recycled row keeps whatever state its
		// previous item left.
		if (TextUtils.isEmpty(mUserCollcetInfoS.get(position).getContent())) {
			holder.collapsible_textview_petgroup.setVisibility(View.GONE);
		} else {
			holder.collapsible_textview_petgroup.setVisibility(View.VISIBLE);
			holder.collapsible_textview_petgroup.setDesc(mUserCollcetInfoS.get(position).getContent(),
					TextView.BufferType.NORMAL);
		}

		// Image layout by count: null or empty hides both image views, one image uses the single
		// cover view, and two or more use the grid.
		if (mUserCollcetInfoS.get(position).getImageUrl() == null) {
			holder.gv_petgroup_feedimg.setVisibility(View.GONE);
			holder.img_coverurl_group.setVisibility(View.GONE);
		} else if (mUserCollcetInfoS.get(position).getImageUrl().size() > 1) {
			holder.gv_petgroup_feedimg.setVisibility(View.VISIBLE);
			holder.img_coverurl_group.setVisibility(View.GONE);
			// Exactly two images get two columns; three or more get three, so four images fill a
			// 3-column grid as 3 plus 1.
			if (mUserCollcetInfoS.get(position).getImageUrl().size() == 2) {
				holder.gv_petgroup_feedimg.setNumColumns(2);
			} else {
				holder.gv_petgroup_feedimg.setNumColumns(3);
			}
			// A new grid adapter is made for this item's image list on each bind, replacing
			// whatever a recycled row showed.
			UserZanImageAdapter userZanImageAdapter = new UserZanImageAdapter(mContext, mUserCollcetInfoS.get(position)
					.getImageUrl());
			holder.gv_petgroup_feedimg.setAdapter(userZanImageAdapter);
		} else if (mUserCollcetInfoS.get(position).getImageUrl().size() == 1) {
			holder.gv_petgroup_feedimg.setVisibility(View.GONE);
			holder.img_coverurl_group.setVisibility(View.VISIBLE);
			imagePresenter.displayImageWithCacheable(mUserCollcetInfoS.get(position).getImageUrl().get(0),
					holder.img_coverurl_group);
		} else {

			holder.gv_petgroup_feedimg.setVisibility(View.GONE);
			holder.img_coverurl_group.setVisibility(View.GONE);

		}
		// Only the string "1" shows the hot badge; null or any other value hides it.
		if ("1".equals(mUserCollcetInfoS.get(position).getIsHot())) {
			holder.img_ishot_bg.setVisibility(View.VISIBLE);
		} else {
			holder.img_ishot_bg.setVisibility(View.GONE);
		}

		holder.txt_comment_group.setText(mUserCollcetInfoS.get(position).getCommentNum());
		holder.txt_petgroup_name.setText(mUserCollcetInfoS.get(position).getNickName());
		holder.txt_petgroup_title.setText(mUserCollcetInfoS.get(position).getTitle());
		holder.txt_zan_group.setText(mUserCollcetInfoS.get(position).getLikeNum());
		return convertView;
	}

	/**
	 * Child views of one inflated row, found once and kept as the row's tag.
	 */
	public class ViewHolder {
		public TextView txt_comment_group;
		public TextView txt_time_tip;
		public TextView txt_zan_group;
		public TextView txt_petgroup_name;
		public TextView txt_petgroup_title;
		public CollapsibleTextView collapsible_textview_petgroup;
		public CircleImageView circleImageView_user_group_avatar;
		public FeedImageGridview gv_petgroup_feedimg;
		public ImageView img_coverurl_group;
		public ImageView img_petgroup_zan;
		public ImageView img_ishot_bg;
		public RelativeLayout lin_item_click;
		public LinearLayout lin_zan_group;
		public LinearLayout lin_comment_group;
		public LinearLayout lin_share_group;
	}

}
