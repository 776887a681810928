/*
 * Fills one list row per liked post with its avatar, text, pictures, hot badge, counts and action
 * buttons. getView reuses rows through a ViewHolder kept in the row tag, so each visibility set
 * here is set on every branch; otherwise a recycled row would keep the previous post's state.
 * Pictures load through ImagePresenter: two or more go to a nested UserZanImageAdapter grid, and a
 * single one goes to the cover image. A comment tap needs a non-empty uuid in RuntimeData and then
 * passes the post id to the hosting activity; a share tap calls IUserZanView.toShare.
 */
package com.evrovel.userzan;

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
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.UserZanInfoData;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.CollapsibleTextView;
import com.app.ecommerce.ui.view.FeedImageGridview;
import com.app.photoselect.R;
import com.evrovel.activity.UserZanActivity;
import com.evrovel.cku.ToastUtil;

import java.util.List;

public class UserZanAdapter extends BaseAdapter {

	/**
	 * Rows to show, held by reference, so getCount and getView see any change the owner makes to
	 * this list before the next redraw.
	 */
	private List<UserZanInfoData> mUserZanLists;
	private Context mContext; // 所在上下文
	/**
	 * Receives share taps from every row.
	 */
	private IUserZanView iview;
	/**
	 * Loads avatars and single cover images; it is built with the app logo drawable id.
	 */
	private ImagePresenter imagePresenter;

	public UserZanAdapter(Context context, List<UserZanInfoData> userZanLists,
			IUserZanView  iview) {
		mUserZanLists = userZanLists;
		this.iview = iview;
		this.mContext = context;
		imagePresenter = new ImagePresenter(R.drawable.app_logo);

	}

	@Override
	public int getCount() {
		return mUserZanLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mUserZanLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the row id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		final ViewHolder holder;
		// A null convertView means there is no row to recycle: list_item_petgroup is inflated
		// once, and its child views are cached in a ViewHolder on the tag so later binds skip
		// findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(parent.getContext(),
					cn.evrovel.petapp.R.layout.list_item_petgroup, null);
			holder.circleImageView_user_group_avatar = (CircleImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.circleImageView_user_group_avatar);
			holder.collapsible_textview_petgroup = (CollapsibleTextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.collapsible_textview_petgroup);
			holder.gv_petgroup_feedimg = (FeedImageGridview) convertView
					.findViewById(cn.evrovel.petapp.R.id.gv_petgroup_feedimg);
			holder.img_coverurl_group = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_coverurl_group);
			holder.img_ishot_bg = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_ishot_bg);
			holder.img_petgroup_zan = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_petgroup_zan);
			holder.lin_comment_group = (LinearLayout) convertView
					.findViewById(cn.evrovel.petapp.R.id.lin_comment_group);
			holder.lin_item_click = (RelativeLayout) convertView
					.findViewById(cn.evrovel.petapp.R.id.lin_item_click);
			holder.lin_share_group = (LinearLayout) convertView
					.findViewById(cn.evrovel.petapp.R.id.lin_share_group);
			holder.lin_zan_group = (LinearLayout) convertView
					.findViewById(cn.evrovel.petapp.R.id.lin_zan_group);
			holder.txt_comment_group = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_comment_group);
			holder.txt_petgroup_name = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_petgroup_name);
			holder.txt_petgroup_title = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_petgroup_title);
			holder.txt_time_tip = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_time_tip);
			holder.txt_zan_group = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_zan_group);

			convertView.setTag(holder);
		} else {
			// A recycled row returns the holder that was cached when the row was inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		// The avatar is set on every bind because a recycled row may still show the previous
		// post's picture.
		imagePresenter.displayImageWithCacheable(mUserZanLists.get(position).getPortrait(),
				holder.circleImageView_user_group_avatar);

		// TextUtils.isEmpty treats null and "" alike, and either one hides the text block.
		if (TextUtils.isEmpty(mUserZanLists.get(position).getContent())) {
			holder.collapsible_textview_petgroup.setVisibility(View.GONE);
		} else {
			holder.collapsible_textview_petgroup.setVisibility(View.VISIBLE);
			holder.collapsible_textview_petgroup.setDesc(mUserZanLists.get(position).getContent(), TextView.BufferType.NORMAL);
		}
		// The picture layout depends on the count. A null or empty list hides both image views,
		// and exactly one picture uses the cover image. Two pictures use a two-column grid, and
		// three or more use three columns; for example, 5 pictures give setNumColumns(3).
		if (mUserZanLists.get(position).getImageUrl() == null) {
			holder.gv_petgroup_feedimg.setVisibility(View.GONE);
			holder.img_coverurl_group.setVisibility(View.GONE);
		} else if (mUserZanLists.get(position).getImageUrl().size() > 1) {
			holder.gv_petgroup_feedimg.setVisibility(View.VISIBLE);
			holder.img_coverurl_group.setVisibility(View.GONE);
			if (mUserZanLists.get(position).getImageUrl().size() == 2) {
				holder.gv_petgroup_feedimg.setNumColumns(2);
			} else {
				holder.gv_petgroup_feedimg.setNumColumns(3);
			}
			// A new image adapter is built on each bind, so the grid shows this post's URLs and
			// never those of the recycled row.
			UserZanImageAdapter userZanImageAdapter = new UserZanImageAdapter(mContext,mUserZanLists.get(position).getImageUrl());
			holder.gv_petgroup_feedimg.setAdapter(userZanImageAdapter);
		} else if (mUserZanLists.get(position).getImageUrl().size() == 1) {
			holder.gv_petgroup_feedimg.setVisibility(View.GONE);
			holder.img_coverurl_group.setVisibility(View.VISIBLE);
			imagePresenter.displayImageWithCacheable(mUserZanLists.get(position).getImageUrl().get(0),
					holder.img_coverurl_group);
		} else {
			holder.gv_petgroup_feedimg.setVisibility(View.GONE);
			holder.img_coverurl_group.setVisibility(View.GONE);
		}
		// The hot flag is compared as the string "1"; a missing flag shows no badge.
		if("1".equals(mUserZanLists.get(position).getIsHot())){
			holder.img_ishot_bg.setVisibility(View.VISIBLE);
		} else {
			holder.img_ishot_bg.setVisibility(View.GONE);
		}
		// 赞按钮点击事件 并弹框
		holder.img_petgroup_zan.setBackgroundResource(com.ecommerce.R.drawable.img_zan_click_bg);
		// A like tap only shows a toast saying the post is already liked; no request is sent.
		holder.lin_zan_group.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				ToastUtil.showShort(mContext, "您已经赞过了");
			}
		});
		
		// 评论按钮点击事件 并弹框
		holder.lin_comment_group.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				ToastUtil.showShort(parent.getContext(), "评论");
				// A comment tap is refused with a login prompt when the stored uuid is null or
				// empty.
				if(TextUtils.isEmpty(RuntimeData.getInstance()
						.getSettingData().getUuid())){
					//如果userID是空的我们就直接 return
					ToastUtil.showShort(mContext, "请先登录");
					return;
				}
				// This row's post id goes to the hosting activity in a postIdFrom. Because
				// position is final, each listener keeps the row it was bound for.
				postIdFrom form = new postIdFrom();
				form.setId(mUserZanLists.get(position).getPostId());
				((UserZanActivity)mContext).toFeedDetial(form);
			}
		});
		// 分享按钮点击事件 并弹框
		holder.lin_share_group.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				ToastUtil.showShort(mContext, "分享");
				// Sharing is passed to the view given at construction.
				iview.toShare();
			}
		});
		// The texts are set on every bind so that a recycled row never keeps another post's name,
		// title or counts.
		holder.txt_comment_group.setText(mUserZanLists.get(position).getCommentNum());
		holder.txt_petgroup_name.setText(mUserZanLists.get(position).getNickName());
		holder.txt_petgroup_title.setText(mUserZanLists.get(position).getTitle());
		holder.txt_zan_group.setText(mUserZanLists.get(position)
				.getLikeNum());
		// An avatar tap only shows a toast.
		holder.circleImageView_user_group_avatar
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						ToastUtil.showShort(mContext, "头像点击");
					}
				});
		
		return convertView;
	}

	/**
	 * Child views of one row, found once at inflation and kept in the row's tag.
	 */
	public class ViewHolder {
		public CircleImageView circleImageView_user_group_avatar;
		public CollapsibleTextView collapsible_textview_petgroup;
		public FeedImageGridview gv_petgroup_feedimg;
		public ImageView img_coverurl_group;
		public ImageView img_ishot_bg;
		public ImageView img_petgroup_zan;
		public LinearLayout lin_comment_group;
		public RelativeLayout lin_item_click;
		public LinearLayout lin_share_group;
		public LinearLayout lin_zan_group;
		public TextView txt_comment_group;
		public TextView txt_petgroup_name;
		public TextView txt_petgroup_title;
		public TextView txt_time_tip;
		public TextView txt_zan_group;
	}

}
