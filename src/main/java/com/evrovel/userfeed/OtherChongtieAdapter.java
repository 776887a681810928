/*
 * Fills a list with the posts from presenter.getResultB(), one row per post. getView reuses the
 * row's ViewHolder and picks the like icon from isLike. By post type it either fills an image grid
 * plus text fields (type "0" or null) or shows only a cover image (type "1"). Share, like, comment
 * and avatar taps are wired on every bind and call back into the IuserWatcherView or the
 * presenter; like and comment need a non-empty uuid from RuntimeData. The static photo_num is
 * overwritten with each bound row's image count.
 */
package com.evrovel.userfeed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.adapter.PetGroupImagesAdapter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.CollapsibleTextView;
import com.app.ecommerce.ui.view.FeedImageGridview;
import com.app.ecommerce.util.TimeDataFormatUtil;
import com.app.photoselect.R;
import com.evrovel.otherhome.IuserWatcherPresenter;
import com.evrovel.otherhome.IuserWatcherView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OtherChongtieAdapter extends BaseAdapter {

	// 界面组件
	ViewHolder holder;

	/**
	 * Replaced with a new image adapter each time a row with photos is bound; only the latest is
	 * kept here.
	 */
	private PetGroupImagesAdapter imageAdapter = null;

	private ImagePresenter imagePresenter = null;


	private IuserWatcherPresenter presenter = null;
	/**
	 * Static, so shared by all instances; after each bind it holds the image count of the row
	 * bound last, or 0 when that row has no URL list.
	 */
	public static int photo_num = 1;
	private IuserWatcherView iview;

	public OtherChongtieAdapter(IuserWatcherView iview,
			IuserWatcherPresenter presenter) {

		this.iview = iview;
		this.presenter = presenter;
		imagePresenter = new ImagePresenter(R.drawable.app_logo);
	}

	@Override
	public int getCount() {
		// A null result list yields an empty list view.
		return presenter.getResultB() == null ? 0 : presenter.getResultB()
				.size();
	}

	@Override
	public Object getItem(int position) {
		return presenter.getResultB().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// For a recycled view this fresh holder is dropped in favour of the one stored in the
		// view's tag.
		holder = new ViewHolder();
		if (convertView == null) {
			convertView = View.inflate(iview.getActivity(),cn.evrovel.petapp.R.layout.list_item_petgroup, null);
			holder.gv_petgroup_feedimg = (FeedImageGridview) convertView
					.findViewById(cn.evrovel.petapp.R.id.gv_petgroup_feedimg);
			holder.collapsible_textview_petgroup = (CollapsibleTextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.collapsible_textview_petgroup);
			holder.txt_petgroup_title = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_petgroup_title);
			holder.circleImageView_user_group_avatar = (CircleImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.circleImageView_user_group_avatar);
			holder.txt_petgroup_name = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_petgroup_name);
			holder.txt_time_tip = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_time_tip);
			holder.txt_comment_group = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_comment_group);
			holder.txt_zan_group = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_zan_group);
			holder.img_ishot_bg = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_ishot_bg);
			holder.img_coverurl_group = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_coverurl_group);

			holder.lin_share_group = (LinearLayout) convertView
					.findViewById(cn.evrovel.petapp.R.id.lin_share_group);
			holder.lin_comment_group = (LinearLayout) convertView
					.findViewById(cn.evrovel.petapp.R.id.lin_comment_group);
			holder.lin_zan_group = (LinearLayout) convertView
					.findViewById(cn.evrovel.petapp.R.id.lin_zan_group);
			holder.img_petgroup_zan = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_petgroup_zan);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (presenter.getResultB().get(position).getImageUrl() != null) {

			photo_num = presenter.getResultB().get(position).getImageUrl()
					.size();
		} else {
			photo_num = 0;
		}
		// Only the exact string "1" marks the post as liked; null or any other value shows the
		// plain icon.
		if (presenter.getResultB().get(position).getIsLike() != null&& presenter.getResultB().get(position).getIsLike()
				.equals("1")) {
			holder.img_petgroup_zan
					.setImageResource(com.ecommerce.R.drawable.img_zan_click_bg);
		} else {
			holder.img_petgroup_zan
					.setImageResource(com.ecommerce.R.drawable.img_zan_bg);
		}
		// A null type counts as "0"; values other than "0" and "1" fall through both branches and
		// leave grid, cover and text as the recycled view had them.
		String type = presenter.getResultB().get(position).getType();
		if (type == null) {
			type = "0";
		}
		if (type.equals("0")) {
			holder.img_coverurl_group.setVisibility(View.GONE);
			if (photo_num > 0) {

				// Column count follows image count: 1 image gives 1 column, 2 give 2, and 3 or
				// more give 3.
				holder.gv_petgroup_feedimg.setVisibility(View.VISIBLE);
				
				  //按图片数量设置网格列数
				if (photo_num < 3 && photo_num != 2)
				{
					holder.gv_petgroup_feedimg.setNumColumns(1);
				}
				else if (photo_num == 2)
				{
					holder.gv_petgroup_feedimg.setNumColumns(2);
				}
				else
				{
					holder.gv_petgroup_feedimg.setNumColumns(3);
				}
                
				// A new adapter is built on each bind from this post's URL list, so a recycled
				// grid doesn't show the old row's images.
				imageAdapter = new PetGroupImagesAdapter(
						iview.getActivity(), presenter.getResultB().get(position).getImageUrl());

				holder.gv_petgroup_feedimg.setAdapter(imageAdapter);
			}else{
				holder.gv_petgroup_feedimg.setVisibility(View.GONE);
			}

				// Name, counts, time, title, text, avatar and hot flag are only bound for type
				// "0" rows. Type "1" rows keep whatever a recycled view last showed.
				holder.txt_petgroup_name.setText(presenter.getResultB()
						.get(position).getNickName());

				holder.txt_comment_group.setText(presenter.getResultB()
						.get(position).getCommentNum());
				holder.txt_zan_group.setText(presenter.getResultB()
						.get(position).getLikeNum());
				
				// 发帖时间以毫秒为单位
				long datetime = Long.parseLong(presenter.getResultB()
						.get(position).getPostDate());
				// The parseLong call above throws NumberFormatException when postDate is null or
				// not a decimal number, which stops this row's binding.
				Date date = new Date(datetime);

				// The millis are rendered as text in the device's default time zone, and
				// friendly_time receives that text rather than the number.
				DateFormat sdfDate = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String dateTimeString = sdfDate.format(date);
				String time = TimeDataFormatUtil.friendly_time(dateTimeString);

				holder.txt_time_tip.setText(time);
				// A null or empty title hides the title line; otherwise it is shown and filled,
				// undoing a hide left by a recycled row.
				if (TextUtils.isEmpty(presenter.getResultB().get(position).getTitle())) {
					holder.txt_petgroup_title.setVisibility(View.GONE);
				}else{

					holder.txt_petgroup_title.setVisibility(View.VISIBLE);
					holder.txt_petgroup_title.setText(presenter.getResultB().get(position).getTitle());
				}
				
				// The same rule applies to the post body, which goes into the collapsible text
				// view.
				if (TextUtils.isEmpty(presenter.getResultB().get(position).getContent())) {
					holder.collapsible_textview_petgroup.setVisibility(View.GONE);
				}else{
					holder.collapsible_textview_petgroup.setVisibility(View.VISIBLE);
					holder.collapsible_textview_petgroup.setDesc(
							presenter.getResultB().get(position).getContent(),
							TextView.BufferType.NORMAL); // 待展示的文本内容
				}
				imagePresenter.displayImageWithCacheable(presenter
						.getResultB().get(position).getPortrait(),
						holder.circleImageView_user_group_avatar);

				// A missing hot flag shows no badge.
				if ("1".equals(presenter.getResultB().get(position).getIsHot())) {

					holder.img_ishot_bg.setVisibility(View.VISIBLE);
				} else {
					holder.img_ishot_bg.setVisibility(View.GONE);
				}

				// The listener is set anew on each bind so the captured position is this row's;
				// the tapped image index and the row index go to setPhotoTempData.
				holder.gv_petgroup_feedimg
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View imageView, int pos, long arg3) {
								
								
								presenter.setPhotoTempData(pos,position);

							}
						});
		} else if (type.equals("1")) {
			// Type "1" posts show only their cover image, with the image grid hidden.
			holder.img_coverurl_group.setVisibility(View.VISIBLE);
			holder.gv_petgroup_feedimg.setVisibility(View.GONE);
			imagePresenter.displayImageWithCacheable(presenter.getResultB()
					.get(position).getCoverUrl(), holder.img_coverurl_group);
		}

		holder.lin_share_group.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
                // Share passes no row data; the view decides what to share.
                iview.toShare();
			}
		});

		// Anonymous listeners need a final reference, and this one keeps pointing at this row's
		// holder after the holder field moves on to another row.
		final ViewHolder itemHolder = holder;
		holder.lin_zan_group.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Liking requires a non-empty uuid; without one a login prompt toast is shown and
				// likeThePost isn't called.
				if (TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
					iview.showToasts("请登录");
				}else{
					
					presenter.likeThePost(presenter.getResultB()
							.get(position).getPostId(), RuntimeData.getInstance().getSettingData().getUuid());
				}
				
				// Runs after either branch: the row shows the stored likeNum plus one, e.g. "12"
				// becomes "13", along with the liked icon. A non-numeric likeNum throws
				// NumberFormatException.
				int num =Integer.parseInt(presenter.getResultB().get(position).getLikeNum());
				num++;
				itemHolder.txt_zan_group.setText(num+"");
				itemHolder.img_petgroup_zan.setImageResource(com.ecommerce.R.drawable.img_zan_click_bg);
			}
		});
		holder.lin_comment_group.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening comments also requires a uuid; with one, the post id is wrapped in a
				// postIdFrom and passed to toFeedDetial.
				if (TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
					iview.showToasts("请登录");
				}else{
					
					postIdFrom form = new postIdFrom();
					form.setId(presenter.getResultB()
							.get(position).getPostId());
					iview.toFeedDetial(form);
				}
			}
		});
		holder.circleImageView_user_group_avatar
		.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Tapping the avatar opens the same post detail without the login check.
				postIdFrom form = new postIdFrom();
				form.setId(presenter.getResultB()
						.get(position).getPostId());
				iview.toFeedDetial(form);
					
			}
		});

		return convertView;
	}

	/**
	 * Caches the row's child views once per inflated row so rebinding skips findViewById.
	 */
	public class ViewHolder {

		/** 热门标示 */
		private ImageView img_ishot_bg;
		/** 图片组 */
		FeedImageGridview gv_petgroup_feedimg;
		/** 文本内容 */
		CollapsibleTextView collapsible_textview_petgroup;
		/** 标题 */
		TextView txt_petgroup_title;
		/** 用户头像 */
		CircleImageView circleImageView_user_group_avatar;
		/** 名字 */
		private TextView txt_petgroup_name;
		/** 时间 */
		private TextView txt_time_tip;
		/** 评论数量 */
		private TextView txt_comment_group;
		/** 点赞数量 */
		private TextView txt_zan_group;
		/** 封面 */
		private ImageView img_coverurl_group;

		/** 点赞按钮 */
		private LinearLayout lin_zan_group;

		/** 分享按钮 */
		private LinearLayout lin_share_group;

		/** 评论按钮 */
		private LinearLayout lin_comment_group;

		/** 点赞标示 */
		private ImageView img_petgroup_zan;
	}

}
