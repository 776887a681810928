package com.evrovel.userfeeddetial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.UserFeedDetialResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.CircleImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserFeedDetialWidget extends BaseWidget implements
		IUserFeedDetialView, View.OnClickListener {
	private IUserFeedDetialWidgetView iview;
	private UserFeedDetialPresenter presenter;
	private ImageButton btn_top_lefts;
	private TextView txt_commen_num, txt_fllow_click, txt_zan_num_detial,
			txt_top_username;
	private ImageView img_right_share, img_zan_click;
	private RelativeLayout rel_fllow_click, rel_write_detial, rel_zan_detial;
	private CircleImageView img_top_avatar;
	private PullToRefreshListView pullToRefreshListView_feed_detial;
	private UserFeedDetialAdapter adapter;
	private ImagePresenter imagerPresenter;

	public UserFeedDetialWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserFeedDetialWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public UserFeedDetialWidget(Context context) {
		super(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.toGetData(true);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_userfeeddetial);
		imagerPresenter = new ImagePresenter(com.app.photoselect.R.drawable.app_logo);
		btn_top_lefts = (ImageButton) findViewById(R.id.btn_top_lefts);
		img_top_avatar = (CircleImageView) findViewById(R.id.img_top_avatar);
		txt_top_username = (TextView) findViewById(R.id.txt_top_username);
		img_right_share = (ImageView) findViewById(R.id.img_right_share);
		rel_fllow_click = (RelativeLayout) findViewById(R.id.rel_fllow_click);
		rel_write_detial = (RelativeLayout) findViewById(R.id.rel_write_detial);
		rel_zan_detial = (RelativeLayout) findViewById(R.id.rel_zan_detial);

		txt_fllow_click = (TextView) findViewById(R.id.txt_fllow_click);
		txt_commen_num = (TextView) findViewById(R.id.txt_commen_num);
		txt_zan_num_detial = (TextView) findViewById(R.id.txt_zan_num_detial);

		img_zan_click = (ImageView) findViewById(R.id.img_zan_click);

		pullToRefreshListView_feed_detial = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_feed_detialr);
		pullToRefreshListView_feed_detial.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_feed_detial.setShowIndicator(false);
		pullToRefreshListView_feed_detial.getListView().setSelector(
				com.ecommerce.R.color.transparent);

		pullToRefreshListView_feed_detial
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						presenter.toGetData(true);

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						presenter.toGetData(false);
					}
				});
		presenter.toGetData(true);
	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IUserFeedDetialWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		btn_top_lefts.setOnClickListener(this);
		img_right_share.setOnClickListener(this);
		rel_fllow_click.setOnClickListener(this);
		rel_write_detial.setOnClickListener(this);
		rel_zan_detial.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (index == R.id.btn_top_lefts) {
			iview.OnFinish();
		} else if (index == R.id.img_right_share) {
			if (!TextUtils.isEmpty(RuntimeData.getInstance().getSettingData()
					.getUuid())) {
				CreateDialog();

			} else {
				iview.showToasts("请登录");
			}
		} else if (index == R.id.rel_fllow_click) {
			if (!TextUtils.isEmpty(RuntimeData.getInstance().getSettingData()
					.getUuid())) {
				if (presenter.getUserInfoB().getIsConcerne().equals("0")) {
					presenter
							.fllowThePost(presenter.getUserInfoB().getUserId(),
									RuntimeData.getInstance().getSettingData()
											.getUuid());
				} else {
					presenter.cancleFllowThePost(presenter.getUserInfoB()
							.getUserId(), RuntimeData.getInstance()
							.getSettingData().getUuid());
				}
			} else {
				iview.showToasts("请登录");
			}
		} else if (index == R.id.rel_write_detial) {
			if (!TextUtils.isEmpty(RuntimeData.getInstance().getSettingData()
					.getUuid())) {
				WrireCommentForm form = new WrireCommentForm();
				form.setParentId(presenter.getUserInfoB().getPostId());
				form.setReplyUserId("");
				form.setUserId(RuntimeData.getInstance().getSettingData()
						.getUuid());
				iview.toWriteComment(form);
			} else {
				iview.showToasts("请登录");
			}
		} else if (index == R.id.rel_zan_detial) {
			if ("1".equals(presenter.getUserInfoB().getIsLike())) {
				iview.showToasts("请不要重复点赞");
			} else {
				presenter
						.likeThePost(presenter.getUserInfoB().getPostId(),
								RuntimeData.getInstance().getSettingData()
										.getUuid());
			}
		}
	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new UserFeedDetialPresenter(this);
		}
		return presenter;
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
	public void OnFinish() {
		iview.OnFinish();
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
	public void requestDataFail(String errorInfor) {
		iview.requestDataFail(errorInfor);
		pullToRefreshListView_feed_detial.onRefreshComplete();
	}

	@Override
	public void fulldata() {
		pullToRefreshListView_feed_detial.onRefreshComplete();
		adapter = new UserFeedDetialAdapter(
				pullToRefreshListView_feed_detial.getListView(), this,
				presenter);
		pullToRefreshListView_feed_detial.setAdapter(adapter);

		UserFeedDetialResultB result = presenter.getUserInfoB();

		imagerPresenter
				.displayImageWithCacheable(result.getPortrait(), img_top_avatar);

		txt_top_username.setText(result.getNickName());
		if (presenter.getUserInfoB().getIsConcerne().equals("0")) {
			txt_fllow_click.setText("+关注");
		} else {
			txt_fllow_click.setText("取消关注");
		}
		txt_commen_num.setText(presenter.getUserInfoB().getCommentNum());
		txt_zan_num_detial.setText(presenter.getUserInfoB().getLikeNum());
		if(presenter.getUserInfoB().getIsLike().equals("1")){
			img_zan_click.setBackgroundDrawable(iview.getActivity().getResources().getDrawable(com.ecommerce.R.drawable.img_zan_click_bg));
		}else{
			img_zan_click.setBackgroundDrawable(iview.getActivity().getResources().getDrawable(com.ecommerce.R.drawable.img_zan_bg));
		}
	}

	@Override
	public void checkPhoto(PhotoForm photoForm) {
		iview.checkPhoto(photoForm);
	}

	@Override
	public void toWriteComment(WrireCommentForm form) {
		iview.toWriteComment(form);
	}

	@Override
	public postIdFrom getform() {
		return iview.getform();
	}

	private void CreateDialog() {
		final String[] items = getResources().getStringArray(
				com.app.photoselect.R.array.array_share);
		new AlertDialog.Builder(iview.getActivity())
				.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 选择一个列表对象进行点击监听
						switch (which) {
						case 0:
							collection();
							break;
						case 1:
							report();
							break;
						case 2:
							dialog.cancel();
							break;
						default:
							break;
						}
					}
				}).setCancelable(false).show();
	}

	protected void collection() {
		presenter.addCollection(presenter.getUserInfoB().getPostId(),
				RuntimeData.getInstance().getSettingData().getUuid(), "1", "1");
	}

	protected void report() {
		presenter.startReportPost(presenter.getUserInfoB().getPostId(),
				RuntimeData.getInstance().getSettingData().getUuid(), presenter
						.getUserInfoB().getUserId());
	}
}
