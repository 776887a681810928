/*
 * Shows a tag's problem list with a back button, a subscribe button and a dropdown of four filter
 * choices, passing data work to the presenter and screen actions to the host set through
 * setWidgetView. The first load starts in onCreateContent if the presenter already exists. The
 * presenter then calls fullData, which updates the labels, builds or refreshes the adapter and
 * only then installs the pull-to-refresh listener. One onClick handles both the header controls
 * and the dropdown buttons, since each of them registers this widget as its listener. jiantou
 * holds which arrow icon is shown and flips on every dropdown toggle.
 */
package com.evrovel.petproblem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.TagIdForm;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.dog.UiUtils;

public class PetProblemWidget extends BaseWidget implements IPetProblemView,
		View.OnClickListener {
	private ImageButton btn_top_lefts;// 返回
	private ImageButton btn_top_xiala;// 下拉话题通道例表
	private IPetProblemWidgetView iview;
	private PetProblemPresenter  presenter;
	private PullToRefreshListView  pullToRefreshListView_petpromblem;
	private PetProblemAdapter adapter;
	private ImagePresenter imagePresenter;
	private TextView txt_quanshuo_name;
	private Button  btn_dingyue_quanshuo;
	private PopupWindow popupWindow;
	private Button search_all;
	private Button search_jianxi;
	private Button search_zhiye;
	private Button search_yuanlao;
	private boolean jiantou =true;
	
	public PetProblemWidget(Context context) {
		super(context);
	}

	public PetProblemWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PetProblemWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_petpromble);  
		imagePresenter=new ImagePresenter(-1);
		btn_top_lefts=(ImageButton) findViewById(R.id.btn_top_lefts);
		btn_top_xiala=(ImageButton) findViewById(R.id.btn_top_xiala);
		txt_quanshuo_name=(TextView) findViewById(R.id.txt_quanshuo_name);
		btn_dingyue_quanshuo=(Button) findViewById(R.id.btn_dingyue_quanshuo);
		pullToRefreshListView_petpromblem=(PullToRefreshListView) findViewById(R.id.pullToRefreshListView_petpromblem);
		pullToRefreshListView_petpromblem.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_petpromblem.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				  // Rows are offset by one before indexing, so row 1 shows entry 0's web URL in a
				  // toast.
				  iview.showToasts(presenter.getResult().getList().get(position-1).getWebUrl());	
			}});
		// If no presenter exists yet, the first load is skipped and no data is requested here.
		if(presenter!=null){
		presenter.getData(true);
		}
		if(jiantou){
			btn_top_xiala.setBackgroundResource(R.drawable.icon_jiantou);
		}else if(!jiantou){
			btn_top_xiala.setBackgroundResource(R.drawable.icon_jiantou2);
		}
	}

	@Override
	public void setWidgetView(IView v) {
		// The host must implement IPetProblemWidgetView, or this cast fails.
		this.iview = (IPetProblemWidgetView) v;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		btn_top_lefts.setOnClickListener(this);
		btn_dingyue_quanshuo.setOnClickListener(this);
		btn_top_xiala.setOnClickListener(this);
		txt_quanshuo_name.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id=v.getId(); 
		if(id==R.id.btn_top_lefts){
			iview.onFinish();
		}else if(id==R.id.btn_dingyue_quanshuo){
			// Clicks are ignored until a list response has stored a result.
			if(presenter.getResult()==null){
				return;
			}
			// An identify of "0" is treated as already subscribed, which matches the label that
			// fullData sets.
			if(presenter.getResult().getIdentify().equals("0")){
				iview.showToasts("亲！您已经订阅过啦。。O(∩_∩)");
			}else{
				btn_dingyue_quanshuo.setText("订阅");
				presenter.dingYue(iview.getForm().getTagId(), RuntimeData.getInstance().getSettingData().getUuid());
			}
		}else if(id==R.id.btn_top_xiala||id==R.id.txt_quanshuo_name){
			jiantou=!jiantou;
			// Each toggle builds and shows a new popup, so jiantou tracks clicks, not whether a
			// popup is open.
			createPUPWindow();
			if(jiantou){
				btn_top_xiala.setBackgroundResource(R.drawable.icon_jiantou);
			}else if(!jiantou){
				btn_top_xiala.setBackgroundResource(R.drawable.icon_jiantou2);
			}
		}
		// The dropdown buttons arrive here with their own ids, while header ids fall through to
		// default. popupWindow is set whenever these cases run, because the buttons exist only
		// inside a popup.
		switch (id) {
		case R.id.search_all:
			txt_quanshuo_name.setText("全部");
			popupWindow.dismiss();
			refreshAdapter();
			break;
		case R.id.search_jianxi:
			txt_quanshuo_name.setText("见习");
			popupWindow.dismiss();
			refreshAdapter();
			break;

		case R.id.search_zhiye:
			txt_quanshuo_name.setText("职业");
			popupWindow.dismiss();
			refreshAdapter();
			break;

		case R.id.search_yuanlao:
			txt_quanshuo_name.setText("元老");
			popupWindow.dismiss();
			refreshAdapter();
			break;
		default:
			break;
		}
	}
	@Override
	public Presenter getPresenter() {
		if(presenter==null){
			presenter= new PetProblemPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onFinish() {
		// This and the other view callbacks below delegate to the host, so setWidgetView must run
		// first.
		iview.onFinish();
		
	}

	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
		
	}

	@Override
	public Activity getActiVity() {

		return iview.getActiVity();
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
		// The arrow and subscribe buttons are made visible once any request returns.
		btn_top_xiala.setVisibility(View.VISIBLE);
		btn_dingyue_quanshuo.setVisibility(View.VISIBLE);
		iview.requestDataFinish();
		
	}
	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
		pullToRefreshListView_petpromblem.onRefreshComplete();
	}

	@Override
	public void fullData() {
		pullToRefreshListView_petpromblem.onRefreshComplete();
		if(iview.getForm()!=null){
		txt_quanshuo_name.setText("全部");
		}
		// presenter.getResult() is non-null here, because the presenter calls fullData only after
		// a successful response has stored the result.
		if(presenter.getResult().getIdentify().equals("0")){
		btn_dingyue_quanshuo.setText("已订阅");
		}else{
		btn_dingyue_quanshuo.setText("订阅");
		}
		// The adapter is built once and refreshed on every page, so it always reflects the presenter's whole list.
		if(adapter==null){
		adapter=new PetProblemAdapter(this,presenter);
		pullToRefreshListView_petpromblem.setAdapter(adapter);
		}else{
		adapter.notifyDataSetChanged();
		}
		   // The refresh listener is installed only here, so pulling does nothing until the first
		   // load succeeds; an equal listener replaces it on every later load.
		   pullToRefreshListView_petpromblem.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
							@Override
							public void onPullDownToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								presenter.getData(true);
							}

							@Override
							public void onPullUpToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								// false moves to the next page, while the pull-down above reloads
								// page 1.
								presenter.getData(false);
							}});
	}


	@Override
	public TagIdForm getForm() {
		return iview.getForm();
	}

	@Override
	public void toWebActivity(WebForm webForm) {
		iview.toWebActivity(webForm);
	}
	@SuppressLint("NewApi")
	private void createPUPWindow() {
		View contentView = View.inflate(getContext(),
				R.layout.baichong_talk, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);	
		popupWindow.setTouchable(true);
		// Returning false lets each touch continue to the popup's normal handling.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.pulldown_bg));
		// 设置好参数之后再show
		int   width = txt_quanshuo_name.getWidth();
		   // The x offset is the negative of dp2px applied to the label's pixel width, which
		   // shifts the dropdown to the left of the label.
		   width=-UiUtils.dp2px(width);
		popupWindow.showAsDropDown(txt_quanshuo_name,width,0);
		search_all = (Button) contentView.findViewById(R.id.search_all);
		search_jianxi = (Button) contentView.findViewById(R.id.search_jianxi);
		search_zhiye = (Button) contentView.findViewById(R.id.search_zhiye);
		search_yuanlao = (Button) contentView.findViewById(R.id.search_yuanlao);
		search_all.setOnClickListener(this);
		search_jianxi.setOnClickListener(this);
		search_zhiye.setOnClickListener(this);
		search_yuanlao.setOnClickListener(this);
	}
	
	private void refreshAdapter(){

	}

}
