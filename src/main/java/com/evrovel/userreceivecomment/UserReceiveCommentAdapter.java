/*
 * Builds each row of the received-comment list from the presenter's current result list. It picks
 * one of three layout sections by the form type the view reports: "wenda", "wenda_group", or the
 * default comment section for any other type. Rows are recycled through a ViewHolder kept in the
 * row's tag. Every bind re-attaches its click listeners so they capture that row's item. Reply
 * taps are blocked while the stored login uuid is empty; otherwise they build a WrireCommentForm
 * and pass it to the view's toWriteComment.
 */
package com.evrovel.userreceivecomment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.protocol.bean.UserReceiveCommentListB;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.util.TimeDataFormatUtil;
import com.evrovel.activity.QuestionDetilsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserReceiveCommentAdapter extends BaseAdapter {

	private IUserReceiveCommentView iview;
	private UserReceiveCommentPresenter presenter;
	/**
	 * Loads the avatar and cover images for every branch of getView.
	 */
	private ImagePresenter imagPresenter = null;

	public UserReceiveCommentAdapter(IUserReceiveCommentView iview,
			UserReceiveCommentPresenter presenter) {
		this.iview = iview;
		this.presenter = presenter;
		imagPresenter = new ImagePresenter(-1);
	}

	@Override
	public int getCount() {
		// Reads the size from the presenter on each call, so the adapter is only usable once the
		// presenter holds a result; the widget creates it only after a successful load.
		return presenter.getResult().getList().size();
	}

	@Override
	public Object getItem(int arg0) {
		return presenter.getResult().getList().get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids follow list order rather than item identity.
		return arg0;
	}

	@Override
	public View getView(int position, View converview, ViewGroup parent) {

		// A fresh holder is made on each call, but it is only kept when a new row is inflated; a
		// recycled row replaces it with the holder stored in its tag.
		holder = new ViewHolder();
		if (converview == null) {
			converview = View.inflate(iview.getActivity(),
					R.layout.list_item_review_comment, null);

			holder.img_user_avatar = (CircleImageView) converview
					.findViewById(R.id.img_user_avatar);
			holder.txt_user_nickname = (TextView) converview
					.findViewById(R.id.txt_user_nickname);
			holder.txt_user_data = (TextView) converview
					.findViewById(R.id.txt_user_data);
			holder.btn_user_reply = (Button) converview
					.findViewById(R.id.btn_user_reply);
			holder.txt_user_content = (TextView) converview
					.findViewById(R.id.txt_user_content);
			holder.img_post_bg = (ImageView) converview
					.findViewById(R.id.img_post_bg);
			holder.img_post_nickname = (TextView) converview
					.findViewById(R.id.img_post_nickname);
			holder.txt_post_content = (TextView) converview
					.findViewById(R.id.txt_post_content);

			holder.rel_is_comment = (RelativeLayout) converview
					.findViewById(R.id.rel_is_comment);
			holder.rel_is_wenda = (RelativeLayout) converview
					.findViewById(R.id.rel_is_wenda);

			holder.img_post_bg_wenda = (ImageView) converview
					.findViewById(R.id.img_post_bg_wenda);
			holder.txt_post_content_wenda = (TextView) converview
					.findViewById(R.id.txt_post_content_wenda);

			holder.rel_is_darenwenda = (RelativeLayout) converview
					.findViewById(R.id.rel_is_darenwenda);
			holder.txt_question_darenwenda = (TextView) converview
					.findViewById(R.id.txt_question_darenwenda);
			// Storing the holder in the tag lets recycled rows skip all the findViewById lookups
			// above.
			converview.setTag(holder);
		} else {
			holder = (ViewHolder) converview.getTag();
		}

		// Declared final so the click listeners below capture this row's item; re-setting them on
		// every bind keeps a recycled row from acting on an earlier item.
		final UserReceiveCommentListB result = presenter.getResult().getList()
				.get(position);
		// Each branch sets the visibility of all three sections, so a recycled row never keeps
		// another section visible.
		if (iview.getForm().getType().equals("wenda")) {

			holder.rel_is_comment.setVisibility(View.GONE);
			holder.rel_is_wenda.setVisibility(View.VISIBLE);
			holder.rel_is_darenwenda.setVisibility(View.GONE);

			imagPresenter.displayImageWithCacheable(result.getPortrait(),
					holder.img_user_avatar, true);
			holder.txt_user_nickname.setText(result.getNickName());
			// postDate holds epoch milliseconds as text; a null or non-numeric value makes
			// parseLong throw NumberFormatException. The value is formatted into the "yyyy-MM-dd
			// HH:mm:ss" pattern in the device time zone, and that string is what friendly_time
			// receives.
			long l = Long.parseLong(result.getPostDate());
			Date date = new Date(l);
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String d = df.format(date);
			String str = TimeDataFormatUtil.friendly_time(d);
			holder.txt_user_data.setText(str);
			holder.txt_user_content.setText(result.getReplyContent());

			// Prefixes the title with the bracketed type name; for example, type "Health" and
			// title "Cough" give "[Health]Cough".
			holder.txt_post_content_wenda.setText("[" + result.getQuestionTypeName() + "]"
					+ result.getTitle());

			imagPresenter.displayImageWithCacheable(result.getPortrait(),
					holder.img_post_bg_wenda, true);

			holder.btn_user_reply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// TextUtils.isEmpty counts both null and "" as empty, so a missing uuid shows
					// the login prompt and returns before any form is built.
					if (TextUtils.isEmpty(RuntimeData.getInstance()
							.getSettingData().getUuid())) {
						iview.showTosat("请先登录");
						return;
					}
					WrireCommentForm form = new WrireCommentForm();
					// This branch sets only the parent post and the replied-to user, without the
					// current user id.
					form.setParentId(result.getPostId());
					form.setReplyUserId(result.getUserId());
					iview.toWriteComment(form);
				}
			});
		} else if (iview.getForm().getType().equals("wenda_group")) {

			holder.rel_is_comment.setVisibility(View.GONE);
			holder.rel_is_wenda.setVisibility(View.GONE);
			holder.rel_is_darenwenda.setVisibility(View.VISIBLE);

			// In this mode a tap anywhere on the row opens the question detail screen, keyed by
			// the "questionId" extra.
			converview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(iview.getActivity(),
							QuestionDetilsActivity.class);
					intent.putExtra("questionId",result.getQuestionId());
					iview.getActivity().startActivity(intent);
				}
			});
			holder.txt_question_darenwenda.setText(result.getContent());
			imagPresenter.displayImageWithCacheable(result.getPortrait(),
					holder.img_user_avatar, true);
			holder.txt_user_nickname.setText(result.getNickName());
			long l = Long.parseLong(result.getPostDate());
			Date date = new Date(l);
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String d = df.format(date);
			String str = TimeDataFormatUtil.friendly_time(d);
			holder.txt_user_data.setText(str);
			imagPresenter.displayImageWithCacheable(result.getCoverUrl(),
					holder.img_post_bg);
			holder.img_post_nickname.setText(result.getReplyNickName());
			// Overwrites the content set a few lines above, so the row ends up showing
			// "[type]title".
			holder.txt_question_darenwenda.setText("["+result.getQuestionTypeName()+"]"+result.getTitle());


			holder.btn_user_reply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (TextUtils.isEmpty(RuntimeData.getInstance()
							.getSettingData().getUuid())) {
						iview.showTosat("请先登录");
					} else {
						WrireCommentForm form = new WrireCommentForm();
						// Replies here hang off the question rather than a post, and they carry
						// the daren_wenda string as their type.
						form.setParentId(result.getQuestionId());
						form.setReplyUserId(result.getUserId());
						form.setUserId(RuntimeData.getInstance()
								.getSettingData().getUuid());
						form.setType(iview.getActivity().getResources().getString(R.string.daren_wenda));
						iview.toWriteComment(form);
					}
				}
			});
		} else {
			// Reached for "comment", "zan" and any other type string.
			holder.rel_is_comment.setVisibility(View.VISIBLE);
			holder.rel_is_wenda.setVisibility(View.GONE);
			holder.rel_is_darenwenda.setVisibility(View.GONE);

			// 正常的数据
			imagPresenter.displayImageWithCacheable(result.getPortrait(),
					holder.img_user_avatar, true);
			holder.txt_user_nickname.setText(result.getNickName());
			imagPresenter.displayImageWithCacheable(result.getCoverUrl(),
					holder.img_post_bg);

			long l = Long.parseLong(result.getPostDate());
			Date date = new Date(l);
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String d = df.format(date);
			String str = TimeDataFormatUtil.friendly_time(d);
			holder.txt_user_data.setText(str);
			imagPresenter.displayImageWithCacheable(result.getCoverUrl(),
					holder.img_post_bg);
			holder.img_post_nickname.setText(result.getReplyNickName());
			holder.txt_post_content.setText(result.getContent());
			// The lower text shows the comment this user received, while txt_post_content shows
			// the post content.
			holder.txt_user_content.setText(result.getRceivedComment());

			holder.btn_user_reply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (TextUtils.isEmpty(RuntimeData.getInstance()
							.getSettingData().getUuid())) {
						iview.showTosat("请先登录");
					} else {
						WrireCommentForm form = new WrireCommentForm();
						form.setParentId(result.getPostId());
						form.setReplyUserId(result.getUserId());
						form.setUserId(RuntimeData.getInstance()
								.getSettingData().getUuid());
						iview.toWriteComment(form);

					}
				}
			});
		}

		return converview;
	}

	/**
	 * A single shared field that each getView call overwrites; it has no meaning outside the
	 * current bind.
	 */
	private ViewHolder holder;

	/**
	 * Caches the lookups for one inflated row; the three RelativeLayouts are the alternative
	 * sections that getView switches between.
	 */
	public class ViewHolder {
		CircleImageView img_user_avatar;
		TextView txt_user_nickname;
		TextView txt_user_data;
		Button btn_user_reply;
		TextView txt_user_content;
		ImageView img_post_bg;
		TextView img_post_nickname;
		TextView txt_post_content;
		RelativeLayout rel_is_comment, rel_is_wenda;
		ImageView img_post_bg_wenda;
		private TextView txt_post_content_wenda;

		//达人问答
		RelativeLayout rel_is_darenwenda;
		TextView txt_question_darenwenda;
	}
}
