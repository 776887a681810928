/*
 * Renders GroupMemberBean rows for the follow list, shows a letter header at the start of each
 * letter group, and handles the swipe actions on each row. getView reuses row views through a
 * ViewHolder stored in the view tag. It rebinds the listeners to the current item on every call.
 * Removing a row sends the controller's cancleFollow request. On success the item is taken out of
 * the list the adapter holds, which is the list passed in by the constructor or by updateListView.
 */
package com.evrovel.follow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.view.CircleImageView;
import com.example.sortlistview.GroupMemberBean;
import com.evrovel.activity.UserWatcherActivity;
import com.evrovel.cku.ToastUtil;
import com.evrovel.twosearch.ImagePresenterHelper;
import com.evrovel.widget.SwipeLayoutManager;
import com.evrovel.widget.SwipeLayoutT;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述:ListView的适配器
 */
public class UserWatchAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Rows shown, in display order; getView compares neighbouring rows, so the list must be sorted
	 * by sort letter for the headers to group correctly.
	 */
	private List<GroupMemberBean> list = new ArrayList<GroupMemberBean>();
	private Context mContext;
	private String mType;

	public UserWatchAdapter(Context mContext, List<GroupMemberBean> list,
			String mType) {
		this.mContext = mContext;
		this.list = list;
		this.mType = mType;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * 
	 * @param list
	 */
	public void updateListView(List<GroupMemberBean> list) {
		// The new list replaces the reference, so later removals act on the caller's list object.
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		// A recycled view is reused; only a null view is inflated.
		if (view == null) {
			view = View.inflate(mContext, R.layout.adapter_list, null);
		}
		final GroupMemberBean item = list.get(position);

		final ViewHolder holder = ViewHolder.getHolder(view);
		// 如果是第一个
		if (position == 0) {
			holder.item_Index.setVisibility(View.GONE);
		} else {
			// 上一项
			GroupMemberBean firstItem = list.get(position - 1);
			// 与上一项首字母相同则不显示索引
			if (firstItem.getSortLetters().equals(item.getSortLetters())) {
				holder.item_Index.setVisibility(View.GONE);
			} else {
				// 设置索引可见
				holder.item_Index.setVisibility(View.VISIBLE);
				holder.item_Index.setText(item.getSortLetters());
			}
		}

		holder.bindName(item.getName());
		holder.bindImg(item.getImage());
		holder.bindItemIndex(item.getSortLetters());
		holder.bindItemInfo(item.getLastContent());

		// Listeners are set on every call because a recycled view may now show a different item,
		// and each closure captures the item for this position.
		holder.user_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.swipeLayout.close();
			}
		});
		holder.user_remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 取消关注
				quxiaoGuanzhuA(item);
			}
		});
		holder.swipeLayout
				.setOnSwipeLayoutClickListener(new SwipeLayoutT.OnSwipeLayoutClickListener() {

					@Override
					public void onItemClick() {
						Intent intent = new Intent();
						// The clicked user's id goes to UserWatcherActivity under the extra key
						// "paramID".
						intent.putExtra("paramID", item.getUserId());
						intent.setClass(mContext, UserWatcherActivity.class);
						mContext.startActivity(intent);
					}
				});
		return view;
	}

	protected void quxiaoGuanzhuA(final GroupMemberBean item) {
		// The current user's uuid from RuntimeData and the row's followed-user id identify the
		// follow to cancel.
		String uid = RuntimeData.getInstance().getSettingData().getUuid();
		String fllowid = item.getConcernedUserId();
		ControllerFactory.getEvroVelController().cancleFollow(uid, fllowid,
				new RequestDataCallback<BaseModeB>() {

					@Override
					public void dataCallback(BaseModeB obj) {
						// A null response is reported as a network failure; "0".equals also copes
						// with a null error code without throwing.
						if (obj != null) {
							if ("0".equals(obj.getErrorCode())) {
								ToastUtil.showShort(mContext, "取消成功");
								// Removes the captured item from the current list and clears open
								// swipe rows before the refresh.
								list.remove(item);
								SwipeLayoutManager.getInstance()
										.clearOpenSwipeLayout();
								notifyDataSetChanged();
							} else {
								ToastUtil.showShort(mContext,
										obj.getErrorMessage());
							}
						} else {
							ToastUtil.showShort(mContext, "网络链接失败异常,请稍后再试");
						}
					}
				});
	}

	/**
	 * 将char转换为ASCII
	 */
	public int getSectionForPosition(int position) {
		// Returns the character code of the sort letter, for example 'C' gives 67; a position
		// outside the list throws.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据在ASCII中的索引返回此引索的第一次出现的位置
	 */
	@SuppressLint("DefaultLocale")
	public int getPositionForSection(int section) {
		// Returns the first row whose upper-cased sort letter equals the section code, or -1 when
		// none does; the widget's side bar leaves the list unmoved on -1.
		for (int i = 0; i < getCount(); i++) {
			String srt = list.get(i).getSortLetters();
			char first = srt.toUpperCase().charAt(0);
			if (first == section) {
				return i;
			}
		}
		return -1;
	}

	public Object[] getSections() {
		return null;
	}

	/**
	 * ViewHolder
	 */
	static class ViewHolder {
		TextView item_Index;// 字母
		SwipeLayoutT swipeLayout;
		TextView user_info;// 信息
		TextView user_cancel;// 取消
		TextView user_remove;// 取消关注
		CircleImageView user_touxiang;// 用户头像
		TextView user_name;

		public ViewHolder(View view) {
			user_info = (TextView) view.findViewById(R.id.user_iteminfo);
			item_Index = (TextView) view.findViewById(R.id.index_item);
			user_cancel = (TextView) view.findViewById(R.id.cela_cancle);
			user_remove = (TextView) view.findViewById(R.id.cela_remove);
			user_touxiang = (CircleImageView) view
					.findViewById(R.id.user_itermimg);
			user_name = (TextView) view
					.findViewById(com.app.photoselect.R.id.user_itermname);
			swipeLayout = (SwipeLayoutT) view
					.findViewById(R.id.my_swipeLayout);
		}

		public static ViewHolder getHolder(View view) {
			// The holder is created once per inflated view and cached in its tag, so the
			// findViewById lookups run only the first time that view is bound.
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder(view);
				view.setTag(holder);
			}
			return holder;
		}

		public void bindName(String name) {
			user_name.setText(name);
		}

		/**
		 * 加载用户头像
		 * 
		 * @param imgurl
		 */
		public void bindImg(String imgurl) {
			ImagePresenterHelper.getImagePresenter(com.app.photoselect.R.drawable.app_logo)
					.displayImageWithCacheable(imgurl, user_touxiang);
		}

		public void bindItemIndex(String index) {
			item_Index.setText(index);
		}

		public void bindItemInfo(String info) {
			// Empty or null information shows a placeholder line instead.
			if (TextUtils.isEmpty(info)) {
				user_info.setText("该关注暂时没动态");
			} else {
				user_info.setText(info);
			}
		}
	}
}
