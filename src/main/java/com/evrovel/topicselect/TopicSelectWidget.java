/*
 * Lets the user choose a topic before writing. It loads all topics into a pull-to-refresh list. A
 * tap saves the chosen topic into the runtime user settings and then asks the host to open the
 * writing screen. The load cycle is the same as the topic list's: getAllTopic runs on create and
 * on either pull, and fulldata stops the spinner and attaches a fresh adapter. Host-facing
 * callbacks forward to the ITopicSelectWidgetView given to setWidgetView, which must be set before
 * the first request.
 */
package com.evrovel.topicselect;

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
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.TopicResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TopicSelectWidget extends BaseWidget implements ITopicSelectView,View.OnClickListener{
	private ITopicSelectWidgetView iview;
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private TextView txt_top_right;
	
	private PullToRefreshListView pullToRefreshListView_topic;
	private TopicSelectAdapter adapter;
	/**
	 * Created lazily in getPresenter. onCreateContent uses it without a null check, so
	 * getPresenter must run before content is created.
	 */
	private TopicSelectPresenter presenter;

	
	public TopicSelectWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TopicSelectWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TopicSelectWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		// It shares the topic list's layout and differs only in the title-bar text and in what a
		// tap does.
		loadLayout(R.layout.widget_topic);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		
		pullToRefreshListView_topic = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_topic);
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
		// The right label is made visible, but its text is left as the layout defines it.
		txt_top_right.setVisibility(View.VISIBLE);
		// Initial load, whose result is attached later in fulldata.
		presenter.getAllTopic();
		
		pullToRefreshListView_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The shared settings object is read, updated and stored back before navigating,
				// so the choice is in place when toWriteTopic runs.
				UserSetting userSetting = RuntimeData.getInstance()
						.getSettingData();
				// position - 1 skips the list's refresh header. For example, the first topic
				// arrives as position 1 and maps to index 0.
				userSetting.setTopicId(presenter.getResult().get(position-1).getTopicId());
				userSetting.setTitle(presenter.getResult().get(position-1).getName());
				// The type "0" is written with every selection made here.
				userSetting.setType("0");
				RuntimeData.getInstance().setSettingData(userSetting);
				iview.toWriteTopic();
			}
		});
		
	}

	@Override
	public void setWidgetView(IView iview) {
		// The cast fails unless the host implements ITopicSelectWidgetView.
		this.iview = (ITopicSelectWidgetView) iview;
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
			// On this screen the right label only shows a toast with its own caption.
			iview.showToasts("发话题");
		}
	}

	@Override
	public Presenter getPresenter() {
		if(presenter == null){
			presenter = new TopicSelectPresenter(this);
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
		// Refreshing is ended on failure as well, so a pull does not stay spinning.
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
		// A new adapter is built on each successful load, reading the list the presenter just
		// stored.
		adapter = new TopicSelectAdapter(this, presenter);
		pullToRefreshListView_topic.setAdapter(adapter);
	}

	@Override
	public void toWriteTopic() {}
}
