/*
 * Shows the users the current user follows as a searchable list grouped by letter, with swipe
 * actions on each row. onCreateContent inflates the layout and asks the presenter for the list.
 * The presenter then calls getData, which either shows a toast for an empty result or runs
 * initViews. initViews turns the result into GroupMemberBean rows keyed by a pinyin first letter
 * and sorts them. It then attaches a UserWatchAdapter and wires up the letter side bar, the pinned
 * section header that follows scrolling, and the search box. Loading, toast and finish calls are
 * forwarded to the host view set through setWidgetView.
 */
package com.evrovel.follow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.UserFollowB;
import com.app.ecommerce.model.protocol.bean.UserFollowResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.example.sortlistview.CharacterParser;
import com.example.sortlistview.ClearEditText;
import com.example.sortlistview.GroupMemberBean;
import com.example.sortlistview.PinyinComparator;
import com.example.sortlistview.SideBar;
import com.evrovel.userfans.IUserFansAdapter;
import com.evrovel.userfans.PinYinUtils;
import com.evrovel.widget.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户关注列表Widget
 */
public class UserFollowWidget extends BaseWidget implements IUserFollowView,View.OnClickListener, SectionIndexer{

	private ImageButton btn_top_left;
	private TextView txt_top_center;
	
	/**
	 * Host view set by setWidgetView; every forwarded callback and getActivity depend on it being
	 * set first.
	 */
	private IUserFollowWidgetView iview;
	private UserFollowPresenter presenter;
	
	private IUserFansAdapter adapter;//适配器
	private ClearEditText mClearEditText;//输入框
	private SideBar sideBar;//右侧
	private TextView dialog;
	
	private TextView tvNofriends;//没有符合的数据
	/**
	 * Rows built from result and sorted by PinyinComparator; getSectionForPosition,
	 * getPositionForSection and removeData all read this list, and the adapter is created with
	 * this same list.
	 */
	private List<GroupMemberBean>  SourceDateList;
	private CharacterParser characterParser;//汉字判断
	private PinyinComparator pinyinComparator;
	private ArrayList<UserFollowResultB> result;
	
	private int positions;
	
	private TextView title;
	private LinearLayout titleLayout;//最上面的layout
	
	private ListView list_user_follow;//关注列表
	private UserWatchAdapter myadpter;//关注适配器
	
	/**
	 * First visible row seen by the previous onScroll call; it starts at -1 so the first call
	 * always resets the pinned header.
	 */
	private int lastFirstVisibleItem = -1;
	
	
	public UserFollowWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public UserFollowWidget(Context context) {
		super(context);
	}
	public UserFollowWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_userfollow);
		btn_top_left= (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center=(TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setText("关注");
		
		list_user_follow=(ListView) findViewById(R.id.list_user_follow);
		
		// presenter is only assigned in getPresenter, so that must have run before this line or
		// the call throws a NullPointerException. The uuid from RuntimeData selects whose follows
		// are loaded.
		presenter.getUserFollowB(RuntimeData.getInstance().getSettingData().getUuid(),"1","0");
	}
	
	@Override
	public void setWidgetView(IView iview) {
		// The cast means the host must implement IUserFollowWidgetView, otherwise a
		// ClassCastException is thrown here.
		this.iview=(IUserFollowWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
	}
	@Override
	public Presenter getPresenter() {
		// Created lazily and then reused, so every caller gets the same presenter, which reports
		// back to this widget.
		if (presenter==null) {
			presenter=new UserFollowPresenter(this);
		}
		return presenter;
	}
	@Override
	public void OnFinish() {
		iview.OnFinish();
	}
	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}
	@Override
	public void netUnable() {}
	@Override
	public void netUnablePrompt() {}
	@Override
	public void startRequestData() {
		iview.startRequestData();
	}
	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}
	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
	}
	@Override
	public void onClick(View v) {
		if (v.getId()==com.ecommerce.R.id.btn_top_left) {
			iview.OnFinish();
		}
	}
	
	/**
	 * Runs each time getData receives a non-empty result; result must already be set because
	 * filledData reads it.
	 */
	private void initViews() {
		titleLayout = (LinearLayout) findViewById(com.ecommerce.R.id.title_layout);
		title = (TextView) this.findViewById(com.ecommerce.R.id.title_layout_catalog);
		tvNofriends = (TextView) findViewById(com.ecommerce.R.id.title_layout_no_friends);
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(com.ecommerce.R.id.sidrbar);
		dialog = (TextView) findViewById(com.ecommerce.R.id.dialog);

		sideBar.setTextView(dialog);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = myadpter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					list_user_follow.setSelection(position);
				}

			}
		});
		
		SourceDateList = filledData(result);

		// 根据a-z进行排序源数据
		Collections.sort(SourceDateList, pinyinComparator);
		myadpter=new UserWatchAdapter(iview.getActivity(),SourceDateList, "关注");
		list_user_follow.setAdapter(myadpter);
		// 关闭已打开的侧滑项
		SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
		list_user_follow.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 隐藏掉开关
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					SwipeLayoutManager.getInstance().closeSwipeLayout();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Sections are character codes of the sort letter, for example 'B' gives 66.
				// nextSection is -1 when the row after the first visible one is past the end, and
				// getPositionForSection(-1) then returns -1, which never equals firstVisibleItem +
				// 1.
				int section = getSectionForPosition(firstVisibleItem);
				int nextSection = getSectionForPosition(firstVisibleItem + 1);
				int nextSecPosition = getPositionForSection(+nextSection);
				// The header is reset to its resting place and relabelled with the current
				// section's letter only when a different row becomes first.
				if (firstVisibleItem != lastFirstVisibleItem) {
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
							.getLayoutParams();
					params.topMargin = 0;
					titleLayout.setLayoutParams(params);
					title.setText(SourceDateList.get(
							getPositionForSection(section)).getSortLetters());
				}
				// True when the next row starts a new section, so the pinned header is pushed up
				// by the row that is leaving.
				if (nextSecPosition == firstVisibleItem + 1) {
					View childView = view.getChildAt(0);
					if (childView != null) {
						int titleHeight = titleLayout.getHeight();
						int bottom = childView.getBottom();
						ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
								.getLayoutParams();
						// Example: a header 40 px high and a first row whose bottom is at 25 px
						// give a top margin of -15, sliding the header up; once the bottom is back
						// at 40 or more the margin returns to 0.
						if (bottom < titleHeight) {
							float pushedDistance = bottom - titleHeight;
							params.topMargin = (int) pushedDistance;
							titleLayout.setLayoutParams(params);
						} else {
							// setLayoutParams is only called when the margin actually changes, so
							// a steady scroll does not request a layout on every event.
							if (params.topMargin != 0) {
								params.topMargin = 0;
								titleLayout.setLayoutParams(params);
							}
						}
					}
				}
				lastFirstVisibleItem = firstVisibleItem;
			}
		});

		mClearEditText = (ClearEditText) findViewById(com.ecommerce.R.id.filter_edit);

		// 根据输入框输入值的改变来过滤搜索
		mClearEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Typing hides the pinned header; filterData then replaces the adapter's rows.
				titleLayout.setVisibility(View.GONE);
				// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
				filterData(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}
	/*
	 * 为ListView填充数据
	 */
	private List<GroupMemberBean> filledData(ArrayList<UserFollowResultB> result) {
		// One row per follow result, in the server's order; sorting happens in the caller.
		List<GroupMemberBean> mSortList = new ArrayList<GroupMemberBean>();

		for (int i = 0; i < result.size(); i++) {
				GroupMemberBean sortModel = new GroupMemberBean();
				sortModel.setName(result.get(i).getNickname());//用户名
				sortModel.setImage(result.get(i).getPortrait()+"");//用户头像
				sortModel.setConcernedUserId(result.get(i).getUserId()+"");//关注的用户ID
				sortModel.setUserId(result.get(i).getUserId()+"");//用户ID
				// Concatenating with "" turns each value into the String the bean stores.
				sortModel.setLastContent(result.get(i).getLastestInfomation()+"");//用户最新动态
				// 汉字转换成拼音
				String pinyin = PinYinUtils.getPinyin(result.get(i).getNickname());
				// Only the first pinyin character decides the group: a pinyin starting with "z"
				// gives "Z", while a digit or symbol fails the [A-Z] test below and the row is
				// grouped under "#".
				String sortString = pinyin.substring(0, 1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					sortModel.setSortLetters(sortString.toUpperCase());
				} else {
					sortModel.setSortLetters("#");
				}
				mSortList.add(sortModel);
		}
		return mSortList;

	}
	/*
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	private void filterData(String filterStr) {
		List<GroupMemberBean> filterDateList = new ArrayList<GroupMemberBean>();
		// An empty box shows SourceDateList itself and hides the no-match text.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
			tvNofriends.setVisibility(View.GONE);
		} else {
			filterDateList.clear();
			for (GroupMemberBean sortModel : SourceDateList) {
				String name = sortModel.getName();
				// A row matches when its name contains the text anywhere or its CharacterParser
				// spelling starts with it; both checks are case-sensitive.
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		myadpter.updateListView(filterDateList);
		// The no-match text is shown exactly when the filter leaves no rows.
		if (filterDateList.size() == 0) {
			tvNofriends.setVisibility(View.VISIBLE);
		} else {
			tvNofriends.setVisibility(View.GONE);
		}
	}
	@Override
	public Object[] getSections() {
		return null;
	}
	@Override
	public int getSectionForPosition(int position) {
		if (position < SourceDateList.size()) {
			// Returns the character code of the row's sort letter, for example '#' gives 35;
			// positions past the end give -1.
			return SourceDateList.get(position).getSortLetters().charAt(0);
		} else {
			return -1;
		}
	}
	@Override
	public int getPositionForSection(int section) {
		// Linear scan for the first row whose upper-cased sort letter equals the section code, or
		// -1 if none; because the list is sorted, that row is where the letter's group begins.
		for (int i = 0; i < SourceDateList.size(); i++) {
			String sortStr = SourceDateList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
	}
	@Override
	public void getData(UserFollowB obj) {
		result = obj.getResult();
		// An empty result only shows a toast; the list is not built, so SourceDateList and the
		// adapter stay unset.
		if (result.size()==0) {
			iview.showToasts("没有关注的人");
		}else {
			initViews();
		}
	}
	@Override
	public void removeData(String fllowId) {
		// Removes the row of the user whose follow was cancelled.
		for (GroupMemberBean item : SourceDateList) {
			if (fllowId.equals(item.getConcernedUserId())) {
				// break ends the loop right after the removal, so the for-each iterator is not
				// advanced over the changed list; only the first matching row is removed.
				SourceDateList.remove(item);
				break;
			}
		}
		// This refreshes the rows because the adapter was constructed with SourceDateList itself
		// in initViews.
		myadpter.notifyDataSetChanged();
	}
}
