/*
 * A screen for writing a question with a title, a body and one type tag picked from a list loaded
 * from the server. onCreateContent inflates the layout, reads the user's uuid and asks the
 * presenter for the types. The presenter answers through fullTagData, which builds tags from the
 * presenter's list and records the clicked tag's type id. The right title-bar text checks the
 * title, the body, the chosen tag and the login in that order, and it posts only when all four are
 * present. Every view callback from the presenter is forwarded to the host set by setWidgetView.
 */
package com.evrovel.writequestion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.Tag;
import com.app.ecommerce.ui.view.TagListView;
import com.app.ecommerce.ui.view.TagListView.OnTagClickListener;
import com.app.ecommerce.ui.view.TagView;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WriteQuestionWidget extends BaseWidget implements IWriteQuestionView, OnClickListener {

	private TextView txt_top_right;
	private TextView txt_top_center;
	private ImageButton btn_top_left;

	/**
	 * Host set by setWidgetView; every forwarded callback below goes to it, so it must be set
	 * before any request starts.
	 */
	private IWriteQuestionWidgetView iview;
	private WriteQuestionPresenter presenter;
	private EditText edit_title_top;
	private TagListView tag_list_question;
	private EditText edit_info_question;
	/**
	 * setUpData only appends to this list, so each fullTagData call adds another full set of
	 * types.
	 */
	private final List<Tag> mTags = new ArrayList<Tag>();
	/**
	 * Tag view highlighted by the previous click, reset to the title colour when another tag is
	 * chosen.
	 */
	private TagView last;
	/**
	 * Read once in onCreateContent; an empty value means no logged-in user and blocks posting.
	 */
	private String uuid;
	/**
	 * Server type id of the chosen tag; it stays null until a tag is clicked, and posting is
	 * refused until then.
	 */
	private String qtype;

	public WriteQuestionWidget(Context context) {
		super(context);

	}

	public WriteQuestionWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public WriteQuestionWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_writequestion);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setText("我要提问");
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		txt_top_right.setText("发表");
		txt_top_right.setVisibility(View.VISIBLE);
		edit_title_top = (EditText) findViewById(R.id.edit_title_top);
		tag_list_question = (TagListView) findViewById(R.id.tag_list_question);
		edit_info_question = (EditText) findViewById(R.id.edit_info_question);
		// The login state is captured only here, so a login after the screen is created does not
		// reach this field.
		uuid = RuntimeData.getInstance().getSettingData().getUuid();
		// presenter must already exist here (getPresenter creates it), as this line uses it
		// without a null check; the result arrives later in fullTagData.
		presenter.getQuestionTypeB();

	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IWriteQuestionWidgetView) iview;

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
		switch (v.getId()) {
		case com.ecommerce.R.id.btn_top_left:
			iview.onFinish();
			break;
		case com.ecommerce.R.id.txt_top_right:

			// Only the first failing check shows its prompt: an empty title with no tag chosen
			// shows only the title prompt.
			if (TextUtils.isEmpty(edit_title_top.getText().toString())) {
				ToastUtil.showShort(getContext(), "请输入标题");
			} else {
				if (TextUtils.isEmpty(edit_info_question.getText().toString())) {
					ToastUtil.showShort(getContext(), "请输入内容");
				} else {
					if (TextUtils.isEmpty(qtype)) {
						ToastUtil.showShort(getContext(), "请选择问题标签");
					} else {
						if(TextUtils.isEmpty(uuid)){
							ToastUtil.showShort(getContext(), "您还未登陆,请先登陆");
						}
						else{
							presenter.PostQuestion(uuid, edit_title_top.getText().toString(), edit_info_question.getText().toString(),qtype);
						}
					}
				}
			}

			break;

		default:
			break;
		}

	}

	/**
	 * Created lazily and kept, so every call returns the same presenter bound to this widget.
	 */
	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new WriteQuestionPresenter(this);
		}
		return presenter;
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	/**
	 * The forwarding methods below pass presenter callbacks straight to the host view.
	 */
	@Override
	public void startRequestData() {
		iview.startRequestData();

	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();

	}

	@Override
	public void requestDataFail(String error) {
		iview.requestDataFail(error);

	}

	@Override
	public void onFinish() {
		iview.onFinish();

	}

	@Override
	public void showToats(String text) {
		iview.showToats(text);

	}

	@Override
	public Activity getActivity() {

		return iview.getActivity();
	}

	@Override
	public void fullTagData() {
		setUpData();
		tag_list_question.setTags(mTags);
		tag_list_question.setOnTagClickListener(new OnTagClickListener() {

			@Override
			public void onTagClick(TagView tagView, Tag tag) {
				// Picking tag A and then tag B turns A red, then turns B red and A back to the
				// title colour, and leaves qtype as B's type id.
				tagView.setTextColor(Color.RED);
				if (last != null) {
					int c = getResources().getColor(com.app.photoselect.R.color.bg_top_title_color);
					last.setTextColor(c);
				}
				last = tagView;
				qtype = tag.getTypeId();

			}
		});

	}

	/**
	 * 设置标签
	 */
	private void setUpData() {
		// Each server type becomes one Tag whose id is its list index and whose typeId is the
		// server id later sent as qtype.
		for (int i = 0; i < presenter.getQuestionB().size(); i++) {
			final Tag tag = new Tag();
			tag.setId(i);
			tag.setTypeId(presenter.getQuestionB().get(i).getId());
			tag.setChecked(true);
			tag.setTitle(presenter.getQuestionB().get(i).getName());
			mTags.add(tag);
		}
	}

}
