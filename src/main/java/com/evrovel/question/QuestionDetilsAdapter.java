/*
 * Fills a list with one header row for a question, followed by one row for each comment. Row 0
 * inflates the header layout on every call and shows the question's type, title, friendly post
 * time, content and comment count. Later rows reuse their views through a ViewHolder and show the
 * comment at position minus one in listResult. Tapping a row's reply icon passes the commenter's
 * user id to the QueHuifuPinglun callback when a user id is stored; otherwise it shows a toast and
 * opens the login screen. getItemViewType and getViewTypeCount keep header views and comment views
 * in separate recycling pools.
 */
package com.evrovel.question;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.PingLun;
import com.app.ecommerce.model.protocol.bean.QuestionDetilsB;
import com.app.ecommerce.model.protocol.bean.QuestionPingLunBean;
import com.app.ecommerce.util.TimeDataFormatUtil;
import com.evrovel.activity.LoginActivity;
import com.evrovel.cku.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class QuestionDetilsAdapter extends BaseAdapter {
	private final int TYPE_TOP = 0;
	private final int TYPE_LIST = 1;
	private QuestionDetilsB topResult;
	private QuestionPingLunBean listResult;
	private ImagePresenter imagPresenter;
	private QueHuifuPinglun hfplyh;
	private static final String TextView = null;

	public QuestionDetilsAdapter(QuestionDetilsB topResult,
			QuestionPingLunBean listResult, QueHuifuPinglun hfplyh) {
		this.topResult = topResult;
		this.listResult = listResult;
		imagPresenter = new ImagePresenter(-1);
		this.hfplyh = hfplyh;
	}

	@Override
	public int getCount() {
		// Adds one row for the question header, so three comments give a count of four. listResult
		// and its list must be non-null here.
		return listResult.getList().size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		// The header ignores convertView and is inflated fresh each time, so it never depends on a
		// recycled view.
		if (position == 0) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.activity_question_detils_head, null);
			TextView tv_title = (TextView) convertView
					.findViewById(R.id.hdxq_title);
			TextView tv_time = (TextView) convertView
					.findViewById(R.id.hdxq_time);
			TextView tv_xiangq = (TextView) convertView
					.findViewById(R.id.hdxq_xiangqing);
			TextView tv_pingls = (TextView) convertView
					.findViewById(R.id.hdxq_pingls);
			tv_title.setText("["
					+ topResult.getQuestionTypeName() + "]"
					+ topResult.getTitle());
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The post date string is parsed as milliseconds since the epoch. Long.parseLong
			// throws NumberFormatException if the string is not a plain integer.
			long postTime = Long.parseLong(topResult.getPostDate());
			String dateText = df.format(postTime);
			// friendly_time is given the formatted yyyy-MM-dd HH:mm:ss text, not the raw number.
			String friendlyTime = TimeDataFormatUtil.friendly_time(dateText);
			tv_time.setText(friendlyTime);
			tv_xiangq.setText(topResult.getContent());
			tv_pingls.setText(topResult.getCommentNum() + "条");

		} else {
			ViewHolder holder;
			// Because the header has its own view type, any convertView passed here comes from a
			// comment row, so its tag holds a ViewHolder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.activity_question_detils_list_item, null);
				holder.item_icon = (ImageView) convertView
						.findViewById(R.id.darenwd_list_item_icon);
				holder.item_sex = (ImageView) convertView
						.findViewById(R.id.item_pl_sex_img);
				holder.item_huifu = (ImageView) convertView
						.findViewById(R.id.item_pl_huifu);
				holder.item_name = (TextView) convertView
						.findViewById(R.id.item_pl_user_name);
				holder.item_time = (TextView) convertView
						.findViewById(R.id.item_pl_time);
				holder.item_content = (TextView) convertView
						.findViewById(R.id.item_pl_content);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Subtracting one skips the header, so position 1 maps to comment index 0.
			final PingLun item = listResult.getList().get(position - 1);
			holder.item_name.setText(item.getNickName());
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			long time = Long.parseLong(item.getPostDate());
			String dateText = df.format(time);
			String friendlyTime = TimeDataFormatUtil.friendly_time(dateText);
			holder.item_time.setText(friendlyTime);
			imagPresenter.displayImageWithCacheable(item.getPortrait(),
					holder.item_icon);
			holder.item_sex
					.setBackgroundResource("0".equals(item.getSex()) ? R.drawable.sex_girl
							: R.drawable.sex_boy);
			// A comment that answers another user is prefixed with that user's nickname. A null or
			// empty reply name shows the content alone.
			if (TextUtils.isEmpty(item.getReplyNickName())) {
				holder.item_content.setText(item.getContent());
			} else {
				holder.item_content.setText("回复 " + item.getReplyNickName()
						+ " :" + item.getContent());
			}
			// The listener is replaced on every bind, so the captured item always matches the
			// comment the row currently shows.
			holder.item_huifu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A non-empty uuid in the runtime settings counts as being signed in.
					String userId = RuntimeData.getInstance().getSettingData()
							.getUuid();
					if (TextUtils.isEmpty(userId)) {
						// 请先登录
						ToastUtil.showShort(parent.getContext(), "请先登陆");
						parent.getContext().startActivity(
								new Intent(parent.getContext(),
										LoginActivity.class));
					} else {
						String questionId = topResult.getQuestionId();
						String replyUserId = item.getUserId();
						hfplyh.huifupingl(replyUserId);
					}

				}
			});
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return TYPE_TOP;
		}
		return TYPE_LIST;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Holds the row's child views so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView item_name, item_time, item_content;
		ImageView item_icon, item_huifu, item_sex;
	}

}
