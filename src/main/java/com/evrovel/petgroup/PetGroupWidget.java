/*
 * Builds a topic list screen: a header with back and post buttons above a pull-to-refresh list,
 * with data loading handed to a presenter and navigation handed to the host view set through
 * setWidgetView. Pulling down or up asks the presenter for data and records in Tag which kind of
 * load it was. The view callbacks fullData, requestDataFinish and requestDataFail each end the
 * pull animation, and fullData also rebuilds the adapter. The presenter is created lazily by
 * getPresenter, and the host must be set before any delegating method runs.
 */
package com.evrovel.petgroup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.TypeForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.LoginAndShareUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PetGroupWidget extends BaseWidget implements IPetGroupView,View.OnClickListener{
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private TextView txt_top_right;
	private IPetGroupWidgetView iview;
	private PullToRefreshListView pullToRefreshListView_userfeed;
	private PetGroupPresenter presenter;
	private PetGroupAdapter adapter;
	/**
	 * True after a reload from the start (the first load or a pull-down) and false after a
	 * pull-up; fullData reads it to decide where to scroll.
	 */
	private boolean  Tag=true;
	private RelativeLayout rel_istopic;
	public PetGroupWidget(Context context) {
		super(context);
	}

	public PetGroupWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PetGroupWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_petgroup);
		btn_top_left=(ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center=(TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_right=(TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center.setText("话题");
		txt_top_center.setVisibility(View.VISIBLE);	
		txt_top_right.setText("发话题");
		txt_top_right.setVisibility(View.VISIBLE);
		pullToRefreshListView_userfeed=(PullToRefreshListView) findViewById(R.id.pullToRefreshListView_petgroup);
		// BOTH lets the user pull from the top to reload and from the bottom to fetch more.
		pullToRefreshListView_userfeed.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_userfeed.setShowIndicator(false);
		pullToRefreshListView_userfeed.getListView().setSelector(com.ecommerce.R.color.transparent);
		rel_istopic=(RelativeLayout) findViewById(R.id.rel_istopic);
		// The topic bar is shown only when the host supplies a form.
		if(getForm()!=null){
			rel_istopic.setVisibility(View.VISIBLE);
		}
		pullToRefreshListView_userfeed.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Tag=true;
				presenter.toGetData(Tag);
				
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Tag=false;
				presenter.toGetData(Tag);
				
			}});
		// This is the first load. presenter is assigned only in getPresenter, so that must have
		// run before this method, or this call fails.
		presenter.toGetData(true);
		
       pullToRefreshListView_userfeed.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			postIdFrom from=new postIdFrom();
			// The clicked row is shifted back by two before indexing the presenter's list, so row
			// 2 opens entry 0.
			from.setId(presenter.getResultB().get(position-2).getPostId());
		iview.toFeedDetial(from);		
		}});
		
	}
	@Override
	public void setWidgetView(IView iview) {
		// The host must implement IPetGroupWidgetView, or this cast fails.
		this.iview = (IPetGroupWidgetView) iview;
	}
	@Override
	protected void onAfterCreate() {
		
	}
	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		txt_top_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();  
		if(id == com.ecommerce.R.id.btn_top_left){ //点击返回键
			iview.OnFinish();
		}
		else if(id == com.ecommerce.R.id.txt_top_right){//发话题
			UserSetting setttingdata=RuntimeData.getInstance().getSettingData();
			// Nothing is stored or opened until the topic info has loaded.
			if(presenter.getTopicInfoResult()==null){
				return;
			}
			// The current topic's id and name, plus type "0", are written into the shared runtime
			// settings before the host opens the writing screen.
			setttingdata.setTopicId(presenter.getTopicInfoResult().getId());	
			setttingdata.setTitle(presenter.getTopicInfoResult().getName());
			setttingdata.setType("0");
			RuntimeData.getInstance().setSettingData(setttingdata);
			iview.toWriteTopic();
		}
	}
	@Override
	public Presenter getPresenter() {
		if(presenter==null){
			presenter= new PetGroupPresenter(this);
		}
		return presenter;
	}

	@Override
	public Activity getActivity() {	
		// This delegates to the host, so it works only after setWidgetView.
		return iview.getActivity();
	}

	@Override
	public void OnFinish() {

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
		// Stops the refresh spinner; requestDataFail does the same after a failure.
		pullToRefreshListView_userfeed.onRefreshComplete();
	}

	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
		pullToRefreshListView_userfeed.onRefreshComplete();
	}
  
	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
	}

	@Override
	public void fullData() {
		pullToRefreshListView_userfeed.onRefreshComplete();
		// A new adapter is set on every load, which returns the list to its top; after a pull-up
		// load the list is moved to a fixed row instead.
		adapter = new PetGroupAdapter(pullToRefreshListView_userfeed.getListView(),this, presenter);
		pullToRefreshListView_userfeed.setAdapter(adapter);
		if(Tag==false){
			pullToRefreshListView_userfeed.getListView().setSelection(130);
		}
	}
  
	public PullToRefreshListView getP2RListView(){
	   return pullToRefreshListView_userfeed;
   }
	   
	public PetGroupAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void checkPhoto(PhotoForm from) {
		iview.checkPhoto(from);
	}
	@Override
	public void toFeedDetial(postIdFrom from) {
		iview.toFeedDetial(from);
	}
	@Override
	public void toQA(MessageTypeFrom form) {
		iview.toQA(form);
		
	}
	@Override
	public void toShare() {
		   //第三方登录及快捷分享工具类
		LoginAndShareUtil loginutil=new LoginAndShareUtil(iview.getActivity());
		//添加第三方分享
		loginutil.addCustomPlatforms();
	}
	@Override
	public void toTopic() {
		iview.toTopic();
		
	}

	@Override
	public TypeForm getForm() {
		return iview.getForm();
	}

	@Override
	public void toWriteTopic() {

		
	}
	public void resume() {
		    // Reloads the list from the first page.
		    presenter.toGetData(true);
	}

}
