/*
 * Binds the pet group feed to a ListView: row 0 is a header and each later row shows one post from
 * PetGroupPresenter.getResultB(), so row n reads post n - 1. The adapter holds no list of its own
 * and reads the presenter's list on every count and bind. The header switches on iview.getForm():
 * with a form it shows the topic's cover and text, without one it shows Q&A and topic buttons.
 * Post-row taps open photos, post detail or sharing through the view, while a like goes straight
 * to the controller and updates the post in place.
 */
package com.evrovel.petgroup;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.adapter.PetGroupImagesAdapter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PetGroupResultListB;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.CollapsibleTextView;
import com.app.ecommerce.ui.view.FeedImageGridview;
import com.app.ecommerce.util.TimeDataFormatUtil;
import com.evrovel.activity.PetGroupActivity;
import com.evrovel.cku.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PetGroupAdapter extends PaginationAdapter<PetGroupResultListB> {
	/**
	 * Image count of the post bound most recently, set on every post-row bind (0 when the post has
	 * no image list); static and public, so one value is shared by every adapter instance.
	 */
	public static int photo_num = 1;
	/**
	 * Holder of the row being bound; replaced on every getView call, so it only has meaning during
	 * that call.
	 */
	ViewHolder holder;
	/**
	 * View type ids; getView's switch uses the matching literals 0 and 1, so both must change
	 * together.
	 */
	private final int TYPE_TOP = 0;
	private final int TYPE_LIST = 1;
	private ImagePresenter imagePresenter = null;
	private PetGroupImagesAdapter imageAdapter = null;
	/**
	 * Owns the post list and the topic info that every count and bind reads.
	 */
	private PetGroupPresenter presenter = null;
	private IPetGroupView iview;

	public PetGroupAdapter(ListView listView, IPetGroupView iview,
			PetGroupPresenter presenter) {
		super(listView);
		this.iview = iview;
		imagePresenter = new ImagePresenter();
		this.presenter = presenter;

	}

	@Override
	public int getCount() {
		// With no list yet (before the first page loads) there are 0 rows, so even the header is
		// hidden; otherwise one header plus one row per post, e.g. 20 posts give 21 rows.
		return presenter.getResultB() == null ? 0 : presenter.getResultB()
				.size() + 1;
	}

	@Override
	public int getViewTypeCount() {

		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header, so the two layouts are recycled separately and a header
		// view is never handed to a post row.
		return position == 0 ? TYPE_TOP : TYPE_LIST;
	}

	/**
	 * The paging hooks have empty bodies here; pages are requested through
	 * PetGroupPresenter.toGetData.
	 */
	@Override
	protected void firstPageData() {

	}

	@Override
	protected void nextPageData() {

	}

	@Override
	protected void visibleItems(int startPosition, int endPosition) {

	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		final int type = getItemViewType(position);
		// A fresh holder is made even when a view is reused; in that case it is dropped for the
		// one stored in the view's tag.
		holder = new ViewHolder();
		if (convertView == null) {
			// Only the views of the inflated layout are looked up, so the other layout's holder
			// fields stay null for this row.
			switch (type) {

			case 0:
				convertView = View.inflate(iview.getActivity(),
						R.layout.list_item_petgroup_top, null);
				holder.img_click_wenda = (ImageView) convertView
						.findViewById(R.id.img_click_wenda);
				holder.img_click_huati = (ImageView) convertView
						.findViewById(R.id.img_click_huati);
				holder.lin_topic = (LinearLayout) convertView
						.findViewById(R.id.lin_topic);

				holder.img_bg_topic = (ImageView) convertView
						.findViewById(R.id.img_bg_topic);
				holder.txt_info_topic = (TextView) convertView
						.findViewById(R.id.txt_info_topic);

				break;

			case 1:
				convertView = View.inflate(iview.getActivity(),
						R.layout.list_item_petgroup, null);
				holder.gv_petgroup_feedimg = (FeedImageGridview) convertView
						.findViewById(R.id.gv_petgroup_feedimg);
				holder.collapsible_textview_petgroup = (CollapsibleTextView) convertView
						.findViewById(R.id.collapsible_textview_petgroup);
				holder.txt_petgroup_title = (TextView) convertView
						.findViewById(R.id.txt_petgroup_title);
				holder.circleImageView_user_group_avatar = (CircleImageView) convertView
						.findViewById(R.id.circleImageView_user_group_avatar);
				holder.txt_petgroup_name = (TextView) convertView
						.findViewById(R.id.txt_petgroup_name);
				holder.txt_time_tip = (TextView) convertView
						.findViewById(R.id.txt_time_tip);
				holder.txt_comment_group = (TextView) convertView
						.findViewById(R.id.txt_comment_group);
				holder.txt_zan_group = (TextView) convertView
						.findViewById(R.id.txt_zan_group);

				holder.img_ishot_bg = (ImageView) convertView
						.findViewById(R.id.img_ishot_bg);
				holder.img_coverurl_group = (ImageView) convertView
						.findViewById(R.id.img_coverurl_group);
				holder.lin_share_group = (LinearLayout) convertView
						.findViewById(R.id.lin_share_group);
				holder.lin_comment_group = (LinearLayout) convertView
						.findViewById(R.id.lin_comment_group);
				holder.lin_zan_group = (LinearLayout) convertView
						.findViewById(R.id.lin_zan_group);
				holder.img_petgroup_zan = (ImageView) convertView
						.findViewById(R.id.img_petgroup_zan);

				break;
			}

			// Storing the holder in the tag lets recycled views skip the findViewById lookups.
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();

		}
		switch (type) {
		case 0:
			// A non-null form means topic mode: the topic panel replaces the Q&A and topic
			// buttons.
			if (iview.getForm() != null) {
				holder.lin_topic.setVisibility(View.VISIBLE);
				holder.img_click_wenda.setVisibility(View.GONE);
				holder.img_click_huati.setVisibility(View.GONE);
				// the feed's page comes before the topic's info: bound when the info is there
				if (presenter.getTopicInfoResult() != null) {
				imagePresenter.displayImageWithCacheable(presenter
						.getTopicInfoResult().getCoverUrl(),
						holder.img_bg_topic);
				holder.txt_info_topic.setText(presenter.getTopicInfoResult()
						.getContent());
				}

			} else {
				// Without a form the header is an entry point: the Q&A button sends toQA a
				// MessageTypeFrom of type wenda_group, and the topic button calls toTopic.
				holder.lin_topic.setVisibility(View.GONE);
				holder.img_click_wenda.setVisibility(View.VISIBLE);
				holder.img_click_huati.setVisibility(View.VISIBLE);
				holder.img_click_wenda.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MessageTypeFrom form=new MessageTypeFrom();
						form.setType("wenda_group");
						iview.toQA(form);
					}
				});
				holder.img_click_huati.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						iview.toTopic();
					}
				});

			}

			break;
		case 1:

			// Post rows read post position - 1 because row 0 is the header; e.g. row 3 shows post
			// 2. A null image list counts as zero images.
			if (presenter.getResultB().get(position - 1).getImageUrl() != null) {
				photo_num = presenter.getResultB().get(position - 1)
						.getImageUrl().size();
			} else {
				photo_num = 0;
			}

			// A null isLike counts as not liked; only the string "1" shows the liked drawable.
			if (presenter.getResultB().get(position - 1).getIsLike() != null
					&& presenter.getResultB().get(position - 1).getIsLike()
							.equals("1")) {
				holder.img_petgroup_zan
						.setBackgroundResource(com.ecommerce.R.drawable.img_zan_click_bg);
			} else {
				holder.img_petgroup_zan
						.setBackgroundResource(com.ecommerce.R.drawable.img_zan_bg);
			}
		
			// Type "0" is a regular post with images and text, type "1" shows only a cover image;
			// getType must not be null, since equals is called on it.
			if (presenter.getResultB().get(position - 1).getType()
					.equals("0")) {
				holder.img_coverurl_group.setVisibility(View.GONE);

				if (photo_num > 0 || photo_num == 0) {
					holder.gv_petgroup_feedimg.setVisibility(View.VISIBLE);
					// one column for a single image, two for two, three otherwise
					if (photo_num < 3 && photo_num != 2) {
						holder.gv_petgroup_feedimg.setNumColumns(1);

					} else if (photo_num == 2) {

						holder.gv_petgroup_feedimg.setNumColumns(2);
					} else {
						holder.gv_petgroup_feedimg.setNumColumns(3);

					}
					// A new image adapter is built on every bind, so a recycled row's grid shows
					// this post's URLs and not the previous post's.
					imageAdapter = new PetGroupImagesAdapter(iview
							.getActivity(), presenter.getResultB()
							.get(position - 1).getImageUrl());
					holder.gv_petgroup_feedimg.setAdapter(imageAdapter);
					holder.txt_petgroup_name.setText(presenter.getResultB()
							.get(position - 1).getNickName());
					holder.txt_comment_group.setText(presenter.getResultB()
							.get(position - 1).getCommentNum());
					holder.txt_zan_group.setText(presenter.getResultB()
							.get(position - 1).getLikeNum() + "");

					// getPostDate holds epoch milliseconds as a string; it is formatted as
					// yyyy-MM-dd HH:mm:ss in the device's default time zone and then passed to
					// TimeDataFormatUtil.friendly_time for display. A non-numeric value makes
					// parseLong throw NumberFormatException.
					long postTime = Long.parseLong(presenter.getResultB()
							.get(position - 1).getPostDate());
					Date date = new Date(postTime);
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String d = df.format(date);
					String friendlyTime = TimeDataFormatUtil
							.friendly_time(d);
					holder.txt_time_tip.setText(friendlyTime);
					// An empty or null title hides the title line instead of leaving a blank gap.
					if (TextUtils.isEmpty(presenter.getResultB()
							.get(position - 1).getTitle())) {
						holder.txt_petgroup_title.setVisibility(View.GONE);
					} else {
						holder.txt_petgroup_title.setVisibility(View.VISIBLE);
						holder.txt_petgroup_title.setText(presenter
								.getResultB().get(position - 1).getTitle());
					}
					
					// Empty or null content hides the collapsible text, otherwise setDesc shows
					// it, with the same handling whether or not a topic form is set.
					if (iview.getForm() != null) {
						if (TextUtils.isEmpty(presenter.getResultB()
								.get(position - 1).getContent())) {
							holder.collapsible_textview_petgroup
									.setVisibility(View.GONE);
						} else {
							holder.collapsible_textview_petgroup
									.setVisibility(View.VISIBLE);
							holder.collapsible_textview_petgroup
									.setDesc(presenter.getResultB()
											.get(position - 1).getContent(),
											TextView.BufferType.NORMAL);
						}

					} else {
						if (TextUtils.isEmpty(presenter.getResultB()
								.get(position - 1).getContent())) {
							holder.collapsible_textview_petgroup
									.setVisibility(View.GONE);
						} else {
							holder.collapsible_textview_petgroup
									.setVisibility(View.VISIBLE);
							holder.collapsible_textview_petgroup
									.setDesc(presenter.getResultB()
											.get(position - 1).getContent(),
											TextView.BufferType.NORMAL);
						}
					}

					imagePresenter.displayImageWithCacheable(presenter
							.getResultB().get(position - 1).getPortrait(),
							holder.circleImageView_user_group_avatar, true);
					// A post with no hot flag shows no hot badge.
					if ("1".equals(presenter.getResultB().get(position - 1).getIsHot())) {
						holder.img_ishot_bg.setVisibility(View.VISIBLE);

					} else {
						holder.img_ishot_bg.setVisibility(View.GONE);

					}
					// Tapping an image passes its grid index and the post index to the presenter,
					// which stores the post's image list and hands iview.checkPhoto a PhotoForm.
					holder.gv_petgroup_feedimg
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int index, long id) {
									presenter.setPhotoTempData(index,
											position - 1);

								}
							});
				} else {
					holder.gv_petgroup_feedimg.setVisibility(View.GONE);
				}

			} else if (presenter.getResultB().get(position - 1).getType()
					.equals("1")) {
				// Cover-only items blank the author, time, counts, title, content and hot badge,
				// so a recycled view cannot keep text from a regular post.
				holder.img_coverurl_group.setVisibility(View.VISIBLE);
				holder.gv_petgroup_feedimg.setVisibility(View.GONE);
				holder.txt_petgroup_name.setText("");
				holder.txt_time_tip.setText("");
				holder.txt_comment_group.setText("");
				holder.txt_zan_group.setText("");
				holder.txt_petgroup_title.setVisibility(View.GONE);
				holder.collapsible_textview_petgroup.setVisibility(View.GONE);
				holder.img_ishot_bg.setVisibility(View.GONE);
				imagePresenter.displayImageWithCacheable(presenter
						.getResultB().get(position - 1).getCoverUrl(),
						holder.img_coverurl_group);

			}

			// The share, like, comment and avatar listeners are set for both item types and reset
			// on every bind, so each captures this row's position.
			holder.lin_share_group.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					iview.toShare();

				}

			});

			holder.lin_zan_group.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Liking needs a logged-in user: an empty or null uuid shows a toast asking to
					// log in, and no request is sent.
					if (TextUtils.isEmpty(RuntimeData.getInstance()
							.getSettingData().getUuid())) {

						iview.showToasts("请登录");
					} else {

						// The loading state started here is ended at the start of the callback,
						// before the response is checked.
						iview.startRequestData();
						ControllerFactory.getEvroVelController()
								.toLikeThePost(
										new RequestDataCallback<BaseModeB>() {

											@Override
											public void dataCallback(
													BaseModeB obj) {
												iview.requestDataFinish();

												// A null response is reported as a network failure.
												if (obj == null) {
													ToastUtil
															.showShort(
																	parent.getContext(),
																	"网络链接失败异常,请稍后再试");
												} else {
													if (obj.getErrorCode()
															.equals("0")) {
														ToastUtil
																.showShort(
																		parent.getContext(),
																		"点赞成功");
														// On success the count is raised locally instead of
														// reloading: likeNum "7" becomes "8", isLike becomes
														// "1", and notifyDataSetChanged redraws the row with
														// the liked drawable. getLikeNum must hold a decimal
														// integer string, or parseInt throws
														// NumberFormatException.
														int num = Integer
																.parseInt(presenter
																		.getResultB()
																		.get(position - 1)
																		.getLikeNum());
														num++;
														PetGroupResultListB petGroupResultListB = presenter
																.getResultB()
																.get(position - 1);
														petGroupResultListB
																.setLikeNum(num
																		+ "");
														petGroupResultListB
																.setIsLike("1");

														notifyDataSetChanged();

													} else {
														// A failure shows the server's error message after
														// the fixed text.
														ToastUtil
																.showShort(
																		parent.getContext(),
																		"点赞失败"
																				+ obj.getErrorMessage());
													}

												}

											}

										},
										presenter.getResultB()
												.get(position - 1).getPostId(),
										RuntimeData.getInstance()
												.getSettingData().getUuid());

					}

				}

			});

			holder.lin_comment_group.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Opening the detail from the comment area also requires a login, and the cast
					// requires the hosting activity to be a PetGroupActivity.
					if (TextUtils.isEmpty(RuntimeData.getInstance()
							.getSettingData().getUuid())) {

						ToastUtil.showShort(iview.getActivity(), "请先登录");
					} else {

						postIdFrom form = new postIdFrom();
						form.setId(presenter.getResultB().get(position - 1)
								.getPostId());
						((PetGroupActivity) iview.getActivity())
								.toFeedDetial(form);
					}

				}

			});
			// The avatar opens the same post detail through the view, without the login check the
			// comment area makes.
			holder.circleImageView_user_group_avatar
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							postIdFrom form = new postIdFrom();
							form.setId(presenter.getResultB().get(position - 1)
									.getPostId());
							iview.toFeedDetial(form);

						}
					});
			break;
		}

		return convertView;
	}

	/**
	 * One holder class serves both layouts; the first five fields belong to the header row, the
	 * rest to post rows.
	 */
	public class ViewHolder {

		/** topView **/
		private ImageView img_click_wenda;
		private ImageView img_click_huati;
		private LinearLayout lin_topic;
		private ImageView img_bg_topic;
		private TextView txt_info_topic;

		/** petgroup_item **/
		TextView txt_petgroup_title;
		FeedImageGridview gv_petgroup_feedimg;
		CollapsibleTextView collapsible_textview_petgroup;
		CircleImageView circleImageView_user_group_avatar;
		private TextView txt_petgroup_name;
		private TextView txt_time_tip;
		private TextView txt_comment_group;
		private TextView txt_zan_group;
		private ImageView img_coverurl_group;
		private ImageView img_ishot_bg;
		private ImageView img_petgroup_zan;
		private LinearLayout lin_comment_group;
		private LinearLayout lin_zan_group;
		private LinearLayout lin_share_group;

	}

}
