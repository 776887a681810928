package com.evrovel.usermessage;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.protocol.bean.MessageCountResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.evrovel.kefu.KefuUtils;

public class UserMessageWidget extends BaseWidget implements IUserMessageView,
		View.OnClickListener {
	private IUserMessageWidgetView iview;
	private UserMessagePresenter presenter;
	private TextView txt_top_center, txt_count_tongzhi, txt_count_pinglun,
			txt_count_zan;
	private ImageButton btn_top_left;
	private RelativeLayout rel_system_notify, rel_system_kefu,
			rel_click_comment, rel_click_zan, rel_wenda_cick,
			rel_click_dingyue;
private int temp=-1;
	public UserMessageWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public UserMessageWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public UserMessageWidget(Context context) {
		super(context);

	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_usermessage);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_center.setText("消息");
		txt_top_center.setVisibility(View.VISIBLE);
		txt_count_tongzhi = (TextView) findViewById(R.id.txt_count_tongzhi);
		txt_count_pinglun = (TextView) findViewById(R.id.txt_count_pinglun);
		txt_count_zan = (TextView) findViewById(R.id.txt_count_zan);

		rel_system_notify = (RelativeLayout) findViewById(R.id.rel_system_notify);
		rel_system_kefu = (RelativeLayout) findViewById(R.id.rel_system_kefu);
		rel_click_comment = (RelativeLayout) findViewById(R.id.rel_click_comment);
		rel_click_zan = (RelativeLayout) findViewById(R.id.rel_click_zan);
		rel_wenda_cick = (RelativeLayout) findViewById(R.id.rel_wenda_cick);
		rel_click_dingyue = (RelativeLayout) findViewById(R.id.rel_click_dingyue);

		presenter.getUserMessageCount(RuntimeData.getInstance()
				.getSettingData().getUuid());
	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IUserMessageWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		rel_system_notify.setOnClickListener(this);
		rel_system_kefu.setOnClickListener(this);
		rel_click_comment.setOnClickListener(this);
		rel_click_zan.setOnClickListener(this);
		rel_wenda_cick.setOnClickListener(this);
		rel_click_dingyue.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (index == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
		} else if (index == R.id.rel_system_notify) {
			temp=0;
			iview.toSystemNotify();
		} else if (index == R.id.rel_system_kefu) {
			KefuUtils.getInstance().callKefu(getContext());
		} else if (index == R.id.rel_click_comment) {
			temp=1;
			MessageTypeFrom form=new MessageTypeFrom();
			form.setType("comment");
			iview.toUserComment(form);
		} else if (index == R.id.rel_click_zan) {
			temp=2;
			MessageTypeFrom form=new MessageTypeFrom();
			form.setType("zan");
			iview.toUserComment(form);
		} else if (index == R.id.rel_wenda_cick) {
			MessageTypeFrom form=new MessageTypeFrom();
			form.setType("wenda");
			iview.toUserComment(form);
		} else if (index == R.id.rel_click_dingyue) {
			iview.toDingYue();
		}
	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new UserMessagePresenter(this);
		}
		return presenter;
	}

	@Override
	public void onFinish() {
		iview.onFinish();
	}

	@Override
	public void showToasta(String msg) {
		iview.showToasta(msg);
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
	public void requestDataFail(String errorInfor) {
		iview.requestDataFail(errorInfor);
	}

	@Override
	public void fullData() {
		MessageCountResultB result = presenter.getResulB();
		if ("0".equals(result.getSystemNotifyCount())) {
			txt_count_tongzhi.setVisibility(View.GONE);
		} else {
			txt_count_tongzhi.setVisibility(View.VISIBLE);
			txt_count_tongzhi.setText(result.getSystemNotifyCount());
		}

		if ("0".equals(result.getCommentNotifyCount())) {
			txt_count_pinglun.setVisibility(View.GONE);
		} else {
			txt_count_pinglun.setVisibility(View.VISIBLE);
			txt_count_pinglun.setText(result.getCommentNotifyCount());
		}

		if ("0".equals(result.getLikeNotifyCount())) {
			txt_count_zan.setVisibility(View.GONE);
		} else {
			txt_count_zan.setVisibility(View.VISIBLE);
			txt_count_zan.setText(result.getLikeNotifyCount());
		}
	}

	@Override
	public void toSystemNotify() {
		iview.toSystemNotify();
	}

	@Override
	public void toUserComment(MessageTypeFrom form) {
		
	}

	@Override
	public void toDingYue() {
		
	}

	public void restart() {
		switch (temp) {
		case 0:
			presenter.getResulB().setSystemNotifyCount("0");
			break;
		case 1:
			presenter.getResulB().setCommentNotifyCount("0");
			break;
		case 2:
			presenter.getResulB().setLikeNotifyCount("0");
			break;
		}
		fullData();
	}
}
