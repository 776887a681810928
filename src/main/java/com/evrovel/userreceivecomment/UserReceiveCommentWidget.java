/*
 * Hosts the pull-to-refresh list that shows received comments, likes or Q&A for the form type
 * supplied by the outer view. It sets the title from that type and, in "wenda_group" mode, shows a
 * horizontal tag strip and requests the question types. It then asks its lazily created presenter
 * for page 1. The presenter reports back through fulldata, fullTagData and the request hooks,
 * which close the loading dialog and the pull state. setWidgetView must run before
 * onCreateContent, because the title logic reads the outer view's form.
 */
package com.evrovel.userreceivecomment;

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
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.protocol.bean.QuestionTypeResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.HorizontalListView;
import com.app.ecommerce.util.JuhuaUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.cku.ToastUtil;

public class UserReceiveCommentWidget extends BaseWidget implements IUserReceiveCommentView,View.OnClickListener {

	private IUserReceiveCommentWidgetView iview;
	private PullToRefreshListView pullToRefreshListView_receive_comment;
	private UserReceiveCommentPresenter presenter;
	private UserReceiveCommentAdapter adapter;
	// title
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private TextView txt_top_right; //我要提问

	public UserReceiveCommentWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserReceiveCommentWidget(Context context) {
		super(context);
	}

	public UserReceiveCommentWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_userreceivecomment);
		pullToRefreshListView_receive_comment = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_receive_comment);
		// BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
		pullToRefreshListView_receive_comment.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_receive_comment.setShowIndicator(false);
		pullToRefreshListView_receive_comment.getListView().setSelector(com.ecommerce.R.color.transparent);//listview 的选择器，即点击ListView 自带的item 的时候的背景颜色。这里设置为透明效果。
		btn_top_left = (ImageButton)findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_right = (TextView)findViewById(com.ecommerce.R.id.txt_top_right);
		//水平
		
		hor_listview = (HorizontalListView)findViewById(R.id.hor_listview);
		// The tag strip stays hidden unless the type is "wenda_group".
		hor_listview.setVisibility(View.GONE);
		
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView)findViewById(com.ecommerce.R.id.txt_top_center);
		if(iview.getForm().getType().equals("comment")){
			txt_top_center.setText("收到的评论");
		}else if(iview.getForm().getType().equals("zan")){
			txt_top_center.setText("收到的赞");
		}else if(iview.getForm().getType().equals("wenda")){
			txt_top_center.setText("达人问答");
		}else if(iview.getForm().getType().equals("wenda_group")){
			txt_top_center.setText("达人问答");
			txt_top_right.setVisibility(View.VISIBLE);
			txt_top_right.setText("我要提问");
			
			hor_listview.setVisibility(View.VISIBLE);
			
			//初始化问答类型
			presenter.getQuestionTypeB();
		}
		txt_top_center.setVisibility(View.VISIBLE);
		// Starts the first load, and only when both the presenter and the form exist.
		if (presenter != null && getForm() != null)
		{
			presenter.getData(true);
		}
	}

	@Override
	public void setWidgetView(IView iview) {
		// The outer view must implement IUserReceiveCommentWidgetView, or this cast throws
		// ClassCastException.
		this.iview = (IUserReceiveCommentWidgetView) iview;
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
		int index = v.getId();
		if(index == com.ecommerce.R.id.btn_top_left){
			iview.onFinish();
		}else if(index == com.ecommerce.R.id.txt_top_right){
			iview.toWriteQuestion();
		}
	}

	@Override
	public Presenter getPresenter() {
		// The presenter is created on first request, with this widget as its
		// IUserReceiveCommentView, and reused after that.
		if (presenter == null) {
			presenter = new UserReceiveCommentPresenter(this);
		}
		return presenter;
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
	public void showTosat(String msg) {
		iview.showTosat(msg);
	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void startRequestData() {
		JuhuaUtils.start(getActivity(), JuhuaDialog.class);
	}

	@Override
	public void requestDataFinish() {
		JuhuaUtils.end();
	}

	@Override
	public void requestDataFail(String msg) {
		// The message is not shown here, because the presenter already shows it before calling
		// this; this method only ends the dialog and the pull animation.
		JuhuaUtils.end();
		pullToRefreshListView_receive_comment.onRefreshComplete();
	}

	@Override
	public void fulldata() {
		JuhuaUtils.end();
		pullToRefreshListView_receive_comment.onRefreshComplete();
		// A new adapter is bound after every load, so the list always reflects the presenter's
		// merged result.
		adapter = new UserReceiveCommentAdapter(this, presenter);
		pullToRefreshListView_receive_comment.setAdapter(adapter);
		int size = presenter.getResult().getList().size();
		// Jumps to the first row of the newest page: for example, 20 rows give 0, 40 rows give 20,
		// and 60 rows give 40.
		pullToRefreshListView_receive_comment.getListView().setSelection((size/21)*20);
		
		// The listener is registered again on each load, so pulls stay wired to the current
		// presenter.
		pullToRefreshListView_receive_comment
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						presenter.getData(true);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						presenter.getData(false);
					}
				});
		
		pullToRefreshListView_receive_comment.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ToastUtil.showShort(iview.getActivity(), "问答子条目点击");
			}
		});

	}

	@Override
	public void toWriteComment(WrireCommentForm wrireCommentForm) {
		iview.toWriteComment(wrireCommentForm);
	}

	@Override
	public MessageTypeFrom getForm() {
		return iview.getForm();
	}

	@Override
	public void toWriteQuestion() {
		iview.toWriteQuestion();
	}

	
	private HorizontalListView hor_listview;
	private TextView last;
	private QuestionSelectAdapter questionAdapter;

	@Override
	public void fullTagData() {
		// Tags only apply to the "wenda_group" mode.
		if(iview.getForm().getType().equals("wenda_group")){
			hor_listview.setVisibility(View.VISIBLE);
			//问答头部adapter
			questionAdapter = new QuestionSelectAdapter(this,presenter);
			hor_listview.setAdapter(questionAdapter);
			hor_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1,
						int position, long arg3) {
					
					// Shows the loading dialog, which fulldata or requestDataFail closes when the
					// reload answers.
					JuhuaUtils.start(getContext(), JuhuaDialog.class);
					
					
					// The tapped position indexes the presenter's tag list, whose first two
					// entries are the all and common tags.
					final QuestionTypeResultB data = presenter.getQuestionB().get(position);
					
					presenter.setQuestionType(data.getId());
					
					// Reloads from page 1 so the new tag's results replace the old list instead of
					// being appended.
					presenter.getData(true);
				}
			});
		}
	}
}
