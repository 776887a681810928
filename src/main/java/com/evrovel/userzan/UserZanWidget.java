/*
 * Builds the liked-posts screen: a title bar with a back button and a pull-to-refresh list that
 * loads in both directions. It serves as the IUserZanView for its UserZanPresenter and forwards
 * loading state, close requests and errors to the IUserZanWidgetView set through setWidgetView.
 * That view must be set before content is created. A pull down asks the presenter for page 1, and
 * a pull up asks for the next page.
 */
package com.evrovel.userzan;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.UserZanInfo;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.LoginAndShareUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.cku.ToastUtil;

public class UserZanWidget extends BaseWidget implements IUserZanView {
	
	private IUserZanWidgetView iview;
	private TextView txt_top_center;
	private ImageButton btn_top_left;
	private PullToRefreshListView ptrlv;
	private UserZanPresenter presenter;
	private UserZanAdapter adapter;
	/**
	 * Stays true until the first successful answer has created the adapter; it is also the refresh
	 * flag of the first request.
	 */
	private boolean isCanged = true;
	public UserZanWidget(Context context) {
		super(context);
	}
	public UserZanWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public UserZanWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_userzan);
		initView();
		initData();
	}

	private void initView() {
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = ((TextView) findViewById(com.ecommerce.R.id.txt_top_center));
		txt_top_center.setVisibility(View.VISIBLE);
		ptrlv = (PullToRefreshListView) findViewById(R.id.zan_ptrlv);
		// BOTH enables pull down and pull up, which map below to a refresh and to the next page.
		ptrlv.setMode(PullToRefreshBase.Mode.BOTH);
		ptrlv.setShowIndicator(false);
		ptrlv.getListView().setSelector(com.ecommerce.R.color.transparent);
	}
	/**
	 * Uses the presenter field directly, so getPresenter must have been called before
	 * onCreateContent runs.
	 */
	private void initData() {
		
		txt_top_center.setText("赞");
		presenter.getZanInfo(isCanged);
		btn_top_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iview.finishAct();
			}
		});
		presenter.getZanInfo(true);
		ptrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				presenter.getZanInfo(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				presenter.getZanInfo(false);
			}
		}); 
	}
	
	
	@Override
	public void setWidgetView(IView view) {
		// The cast requires the host view to implement IUserZanWidgetView.
		iview =(IUserZanWidgetView) view;
	}
	
	@Override
	protected void onAfterCreate() {
	}

	@Override
	protected void addViewAction() {
	}
	
	@Override
	public Presenter getPresenter() {
		if(presenter == null){
			presenter = new UserZanPresenter(this);
		}
		return  presenter;
	}
	@Override
	public void netUnable() {
	}
	@Override
	public void netUnablePrompt() {
	}
	@Override
	public void startRequestData() {
		// Start is forwarded to the host view, but finish and fail also end the list's refresh
		// state here.
		iview.startRequestData();
	}
	@Override
	public void requestDataFinish() {
		ptrlv.onRefreshComplete();
	}
	@Override
	public void requestDataFail(String error) {
		iview.requestDataFail(error);
		ptrlv.onRefreshComplete();
	}
	
	@Override
	public Activity getActivity() {
		return null;
	}
	@Override
	public void getUserInfo(UserZanInfo userZanInfo) {
		// A null result means the request failed; an error answer (no list) shows its message.
		if(userZanInfo == null){
			ToastUtil.showShort(iview.getActivity(), "网络连接失败");
		} else if (!"0".equals(userZanInfo.getErrorCode())) {
			ToastUtil.showShort(iview.getActivity(), userZanInfo.getErrorMessage());
		} else {
			ToastUtil.showShort(iview.getActivity(), "刷新成功");
			ptrlv.onRefreshComplete();
			// The first result makes the adapter; later results replace it with the pages loaded so far.
			if(isCanged){
				if(adapter == null){
					adapter = new UserZanAdapter(iview.getActivity(), userZanInfo.getResult(), this);
					ptrlv.setAdapter(adapter);
					isCanged = false;
				}
			} else {
			
				adapter = new UserZanAdapter(iview.getActivity(), userZanInfo.getResult(), this);
				ptrlv.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			
			
		}
		
	}

	/**
	 * Passes a close request up to the host view.
	 */
	public void finishAct() {
		iview.finishAct();
	}

	@Override
	public void toShare() {
		// Sharing builds a LoginAndShareUtil on the host view's Activity and adds its custom
		// platforms.
		LoginAndShareUtil l= new LoginAndShareUtil(iview.getActivity());
		
		l.addCustomPlatforms();
	}
	
	@Override
	public void toFeedDetial(postIdFrom form) {
	}
}
