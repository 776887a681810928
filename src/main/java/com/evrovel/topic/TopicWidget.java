/*
 * Shows all topics in a pull-to-refresh list, with a back button and a post-topic action in the
 * title bar. onCreateContent builds the views and asks the presenter for topics, and a pull from
 * either end repeats that request. When the presenter reports data, fulldata stops the refresh
 * spinner and attaches a new adapter. Item taps build a form holding the topic id and hand it to
 * the host. Most view callbacks forward to the host ITopicWidgetView given to setWidgetView, so
 * the host must be set before any request starts.
 */
package com.evrovel.topic;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.TypeForm;
import com.app.ecommerce.model.protocol.bean.TopicResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TopicWidget extends BaseWidget implements ITopicView,View.OnClickListener{
	/**
	 * This is the host view that receives forwarded calls, and it is assigned only through
	 * setWidgetView.
	 */
	private ITopicWidgetView iview;
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private TextView txt_top_right;
	
	private PullToRefreshListView pullToRefreshListView_topic;
	private TopicAdapter adapter;
	/**
	 * Created lazily in getPresenter. onCreateContent and the listeners use it without a null
	 * check, so getPresenter has to run before content is created.
	 */
	private TopicPresenter presenter;

	
	public TopicWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TopicWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TopicWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		// The layout comes from this app's R, while the title-bar ids come from the shared
		// ecommerce R.
		loadLayout(R.layout.widget_topic);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		
		pullToRefreshListView_topic = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_topic);
		// Mode BOTH allows pull from either end; either pull reloads the topics.
		pullToRefreshListView_topic.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_topic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				presenter.getAllTopic();
			}
		});
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center.setText("话题");
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_right.setText("发话题");
		txt_top_right.setVisibility(View.VISIBLE);
		// This is the initial load. Its result reaches the list through fulldata.
		presenter.getAllTopic();
		
		pullToRefreshListView_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TypeForm form = new TypeForm();
				// position - 1 skips the header row that the refreshable list places before the
				// topics. For example, tapping the first topic gives position 1 and list index 0.
				form.setTopicId(presenter.getResult().get(position-1).getTopicId());
				// This goes to the host, not to this widget's own empty toTopicInfo.
				iview.toTopicInfo(form);
			}
		});
		
	}

	@Override
	public void setWidgetView(IView iview) {
		// The cast fails unless the host implements ITopicWidgetView.
		this.iview = (ITopicWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		txt_top_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if(index == com.ecommerce.R.id.btn_top_left){
			iview.onFinish();
		}else if(index == com.ecommerce.R.id.txt_top_right){
			iview.toTopicSelect();
		}
	}

	@Override
	public Presenter getPresenter() {
		if(presenter == null){
			presenter = new TopicPresenter(this);
		}
		return presenter;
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
		// The spinner is stopped on failure too, so a pull does not stay in the refreshing state.
		pullToRefreshListView_topic.onRefreshComplete();
	}

	@Override
	public void onFinish() {
		iview.onFinish();
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
	}

	@Override
	public void fulldata() {
		pullToRefreshListView_topic.onRefreshComplete();
		// A new adapter is built on every successful load, and it reads the list the presenter has
		// just stored.
		adapter = new TopicAdapter(this, presenter);
		pullToRefreshListView_topic.setAdapter(adapter);
	}

	@Override
	public void toTopicSelect() {}

	@Override
	public void toTopicInfo(TypeForm form) {}
}
