/*
 * Search screen widget that wires a custom SearchView with hot-search tips and auto-complete
 * suggestions drawn from a locally generated list, loads server hot-search categories as clickable
 * tags, and keeps a set of submitted queries. The host view given through setWidgetView supplies
 * the activity, toasts and request indicators, while the presenter fetches hot searches and calls
 * back getHotSerachInfo. onCreateContent needs both the host and the presenter set beforehand. The
 * query set is written to SPManager in string form when the widget finishes.
 */
package com.evrovel.serach;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.evrovel.petapp.R;

import com.app.customserachview.SearchView;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.adapter.AutoCompletAdapter;
import com.app.ecommerce.adapter.SerachHintTipAdapter;
import com.app.ecommerce.model.protocol.bean.HotSerachB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.MyListView;
import com.app.ecommerce.ui.view.Tag;
import com.app.ecommerce.ui.view.TagListView;
import com.app.ecommerce.ui.view.TagView;
import com.app.ecommerce.util.SPManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SerachWidget extends BaseWidget implements ISearchView,
		View.OnClickListener, SearchView.SearchViewListener {
	SerachPresenter presenter;
	private ISearchWidgetView iview;
	private SerachHintTipAdapter searchhintTipAdapter;
	private AutoCompletAdapter autoCompletAdapter;
	private List<String> dbData;
	/**
	 * Caps both the hint list length and the number of auto-complete matches.
	 */
	private static int hintSize = 4;// 搜索提示adapter显示的数量；可以根据具体情况进行配置
	private List<String> hintData;
	private List<String> autoCompleteData;

	private MyListView list_search_history;

	private SearchView main_search_layout;
	private EditText search_et_input;
	private SerachHistoryAdapter adapter = null;
	private TagListView mTagListView;
	private final List<Tag> mTags = new ArrayList<Tag>();

	/**
	 * Queries submitted in this session; being a set, a repeated query is stored once.
	 */
	private HashSet<String> historySerachs = new HashSet<String>();

	public SerachWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SerachWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SerachWidget(Context context) {
		super(context);
	}

	/**
	 * The first call, with null text, only creates the empty list; later calls refill it with up
	 * to hintSize entries of dbData that contain the trimmed text, in list order. For "1" the
	 * matches are the entries ending in 1, 10, 11 and 12. The list is cleared and refilled rather
	 * than replaced, so the existing adapter is only notified.
	 */
	private void getAutoCompleteData(String text) {
		if (autoCompleteData == null) {
			// 初始化
			autoCompleteData = new ArrayList<String>();
		} else {
			// 根据text 获取auto data
			autoCompleteData.clear();
			for (int i = 0, count = 0; i < dbData.size()
					&& count < hintSize; i++) {
				if (dbData.get(i).contains(text.trim())) {
					autoCompleteData.add(dbData.get(i));
					count++;
				}
			}
		}
		if (autoCompletAdapter == null) {
			autoCompletAdapter = new AutoCompletAdapter(iview.getActivity(),
					autoCompleteData);
		} else {

			autoCompletAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * 填充dbdata、提示数据并初始化autoComplete数据
	 */
	private void initData() {
		getDbData();// 获得dbdata数据，一般是从db获取的，这里模拟的数据
		getHintData();
		getAutoCompleteData(null);
	}

	/**
	 * Fills dbData with 100 generated entries: a fixed prefix followed by 1 to 100.
	 */
	private void getDbData() {
		int size = 100;
		dbData = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			dbData.add("约克夏" + (i + 1));
		}
	}

	/**
	 * 获取热搜版数据 体验的时候显示的是4条假数据
	 */
	private void getHintData() {
		if (hintData == null) {
			// 初始化
			hintData = new ArrayList<String>(hintSize);
		}
		// Reads dbData indices 1 to 4, so getDbData must run first; for i = 1 the entry ending in
		// 2 gets "1" appended, giving one ending in 21.
		for (int i = 1; i <= hintSize; i++) {
			hintData.add(dbData.get(i) + i);
		}
		// 初始化adapter
		searchhintTipAdapter = new SerachHintTipAdapter(getActivity(), hintData);
	}

	/**
	 * Hands the adapters built in initData to the SearchView, so initData must run first or null
	 * adapters are set.
	 */
	private void initViews() {
		main_search_layout = (SearchView) findViewById(R.id.main_search_layout);
		main_search_layout.setSearchViewListener(this);
		main_search_layout.setTipsHintAdapter(searchhintTipAdapter);

		main_search_layout.setAutoCompleteAdapter(autoCompletAdapter);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_searchs);
		initData();
		initViews();
		search_et_input = (EditText) findViewById(R.id.search_et_input);
		mTagListView = (TagListView) findViewById(R.id.mTagListView);
		list_search_history = (MyListView) findViewById(R.id.list_search_history);
		// presenter is only assigned in getPresenter, which must therefore have run; mTagListView
		// is looked up above because getHotSerachInfo writes to it.
		presenter.hotSerachCallback();
		adapter = new SerachHistoryAdapter(iview.getActivity());
		list_search_history.setAdapter(adapter);
	}

	@Override
	public void setWidgetView(IView iview) {
		// A host that is not an ISearchWidgetView makes this cast throw ClassCastException.
		this.iview = (ISearchWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new SerachPresenter(this);
		}
		return presenter;
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void startRequestData() {
		iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String tips) {
		iview.requestDataFail(tips);
	}

	@Override
	public void onFinshs() {
		// Saves the set's string form, such as "[a, b]" in unspecified order, before handing off
		// to the host's close.
		SPManager.getInstance(getContext()).putString("historySerachs",
				historySerachs.toString());
		iview.onFinshs();
	}

	@Override
	public void onRefreshAutoComplete(String text) {
		// 更新autoComplete数据
		getAutoCompleteData(text);
	}

	@Override
	public void onSearch(String text) {
		// 保存到历史搜索 HistorySearches
		historySerachs.add(text);
		// The toast shows the trimmed text of the input field, not the text argument.
		String et_input = search_et_input.getText().toString().trim();
		showToasts(et_input);
	}

	@Override
	public void showToasts(String tips) {
		iview.showToasts(tips);

	}

	@Override
	public void getHotSerachInfo(HotSerachB model) {
		// Splits the comma-separated category names into tags with ids 0, 1, 2 and so on, so "a,b"
		// gives two tags. mTags is only appended to, so a later result adds to the tags already
		// listed; setTags and the listener are reapplied on every iteration.
		String s = model.getResult().getCategoryName();

		String[] temp = s.split(",");
		for (int i = 0; i < temp.length; i++) {
			Tag tag = new Tag();
			tag.setId(i);
			tag.setChecked(true);
			tag.setTitle(temp[i]);
			mTags.add(tag);
			mTagListView.setTags(mTags);
			mTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
				@Override
				public void onTagClick(TagView tagView, Tag tag) {
					Log.i("val", tagView.getText().toString());
					// Clicking a tag copies its text into the search box.
					main_search_layout.setEditText(tagView.getText().toString());

				}
			});

		}

	}

	public void goTo() {
		iview.goTo();
	}

}
