/*
 * Shows one question with its comment list, loaded by two independent requests. setData2act builds
 * the list only once both have succeeded. Pulling down reloads page 1 and pulling up appends the
 * next page of ten. The bottom box posts a reply to the question itself, or to the user last
 * picked through huifupingl. The title button opens UserWriterCommentActivity instead. Both paths
 * first check the stored uuid and send the user to LoginActivity if it is empty.
 */
package com.evrovel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.QuestionDetilsB;
import com.app.ecommerce.model.protocol.bean.QuestionDetilsBean;
import com.app.ecommerce.model.protocol.bean.QuestionPingLun;
import com.app.ecommerce.model.protocol.bean.QuestionPingLunBean;
import com.app.ecommerce.ui.view.CircleImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.cku.ToastUtil;
import com.evrovel.question.QueHuifuPinglun;
import com.evrovel.question.QuestionDetilsAdapter;

public class QuestionDetilsActivity extends Activity implements
		OnClickListener, QueHuifuPinglun {

	private ImageButton left_back; // 标题栏返回键
	private CircleImageView user_img; // 标题栏发提问者头像
	private TextView user_name; // 标题栏提问者名字
	private Button right_huida; // 标题栏回答按钮

	private PullToRefreshListView qus_detils_ptrlv;// 列表控件

	private LinearLayout pb;

	private EvroVelControllerImpl net;

	private QuestionDetilsB topResult;
	private QuestionPingLunBean listResult;

	private EditText et_pl; // 回复编辑框
	private Button btn_send; // 回复发送按钮
	private String questionId;
	private QuestionDetilsAdapter adapter;
	private String replyUserId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before the content is created, so the keyboard stays hidden when the screen opens
		// even though a text box is present.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onCreate(savedInstanceState);
		// 此activity开启时,必须传递进来参数questionId
		questionId = getIntent().getStringExtra("questionId");
		// Failing here stops the launch before any request is sent with an empty id.
		if (TextUtils.isEmpty(questionId)) {
			throw new IllegalArgumentException(
					"启动问题详情页,必须传递进来问题的id.名字:questionId");
		}

		setContentView(R.layout.activity_question_detils);
		net = EvroVelControllerImpl.getInstance();
		// Views must be bound before initData attaches listeners; the header request and the
		// page-1 comment request are then sent back to back without waiting on each other.
		initView();
		initData();
		getHeadData();
		getPinglunData();
	}

	private void initView() {
		left_back = (ImageButton) findViewById(R.id.title_left_back);
		user_img = (CircleImageView) findViewById(R.id.title_user_img);
		user_name = (TextView) findViewById(R.id.title_user_name);
		right_huida = (Button) findViewById(R.id.title_user_right);
		qus_detils_ptrlv = (PullToRefreshListView) findViewById(R.id.qus_detils_ptrlv);
		// BOTH enables the pull-down and pull-up gestures handled in initData.
		qus_detils_ptrlv.setMode(Mode.BOTH);
		pb = (LinearLayout) findViewById(R.id.ll_pb);
		// 底部组件
		et_pl = (EditText) findViewById(R.id.pinglun_et);
		btn_send = (Button) findViewById(R.id.btn_send);
	}

	@SuppressLint("ResourceAsColor")
	private void initData() {
		left_back.setOnClickListener(QuestionDetilsActivity.this);
		right_huida.setOnClickListener(QuestionDetilsActivity.this);

		// ListView的PULL ToRefresh设置

		qus_detils_ptrlv
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getPinglunData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// page is incremented before the call, and the request sends the page
						// field, not ye. For example, after the first load page is 1, so a pull up
						// sends page 2 with ye 2 and the result is appended.
						getPinglunData(++page, "10");
					}
				});

		// 对评论栏进行事件监听,控制 发评论按钮的状态改变
		et_pl.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String str = s.toString();
				// An empty box disables the send button; any text enables it.
				if (TextUtils.isEmpty(str)) {
					btn_send.setBackgroundColor(com.ecommerce.R.color.gray_main_bg);
					btn_send.setEnabled(false);
				} else {
					btn_send.setEnabled(true);
					btn_send.setBackgroundColor(com.ecommerce.R.color.send_ok);
					// A new listener is set on every non-empty change, and each one replaces the
					// previous one, so only one huida call runs per tap.
					btn_send.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							huida();
						}
					});
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * Each flag is set once its request succeeds and is never cleared, so whichever response
	 * arrives second builds the list.
	 */
	private boolean btop = false;
	private boolean blist = false;

	protected void setData2act() {
		if (btop && blist) {
			// 标题栏数据
			user_name.setText(topResult.getNickName());
			new ImagePresenter().displayImageWithCacheable(topResult
					.getPortrait(), user_img, true);

			// 列表adapter
			ListView lv = qus_detils_ptrlv.getListView();
			// A new adapter is built on every successful page-1 load, including reloads after a
			// reply.
			adapter = new QuestionDetilsAdapter(topResult, listResult, this);
			lv.setAdapter(adapter);
		}
	}

	// 网络获取上面部分的头部数据
	private void getHeadData() {
		// The same progress bar serves every request, and the first response to return hides it
		// even if another request is still running.
		pb.setVisibility(View.VISIBLE);
		net.getQuestionDetils(new RequestDataCallback<QuestionDetilsBean>() {

			@Override
			public void dataCallback(QuestionDetilsBean obj) {
				pb.setVisibility(View.GONE);
				if (obj != null) {
					// Only an errorCode of "0" counts as success; any other code shows the
					// server's message, and a null response shows a generic failure toast.
					if ("0".equals(obj.getErrorCode())) {
						topResult = obj.result;
						btop = true;
						setData2act();
					} else {
						ToastUtil.showShort(QuestionDetilsActivity.this,
								obj.getErrorMessage());
					}
				} else {
					ToastUtil.showShort(QuestionDetilsActivity.this, "加载数据失败");
				}
			}
		}, questionId);

	}

	// 网络获取下面部分列表数据
	private void getPinglunData() {
		// Resetting page makes the next pull up ask for page 2 again.
		page = 1;
		getPinglunData(1, "10");
	}

	// 网络获取下面部分列表数据 page为请求的页码,pageSize为每页显示的条数
	private int page = 1;

	private void getPinglunData(final int ye, String pageSize) {
		pb.setVisibility(View.VISIBLE);
		net.getQuestionPinglunDetils(new RequestDataCallback<QuestionPingLun>() {

			@Override
			public void dataCallback(QuestionPingLun obj) {
				pb.setVisibility(View.GONE);
				// The pull indicator is stopped on every response, including failures.
				qus_detils_ptrlv.onRefreshComplete();
				if (obj != null) {
					if ("0".equals(obj.getErrorCode())) {
						// Page 1 replaces the whole result; later pages are added onto the
						// existing list.
						if (ye == 1) {
							listResult = obj.result;
						} else {
							// An appended page that arrives with nothing loaded yet is dropped,
							// and blist is left unchanged.
							if (listResult == null || listResult.getList().size() <= 0) {
								ToastUtil.showShort(QuestionDetilsActivity.this,
										"没有数据");
								return;
							} else {
								// 选中原来最后一个的位置,再往集合添加元素
								int currIndex = listResult.getList().size() - 1;
								qus_detils_ptrlv.getListView().setSelection(
										currIndex);
								// 往原来集合添加元素
								if (obj.result.getList().size() > 0) {
									listResult.getList().addAll(
											obj.result.getList());
								} else {
									ToastUtil.showShort(
											QuestionDetilsActivity.this, "没有更多数据了");
								}
							}

						}
						// For appended pages, the data set changes through the existing list, and
						// the adapter that shows it is only told of the change.
						blist = true;
						// A page-1 load rebuilds the adapter through setData2act, which still
						// waits for the header.
						if (ye == 1) {
							setData2act();
						} else if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					} else {
						ToastUtil.showShort(QuestionDetilsActivity.this,
								obj.getErrorMessage());
					}
				} else {
					ToastUtil.showShort(QuestionDetilsActivity.this, "加载数据失败");
				}
			}
		}, questionId, page + "", pageSize);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_back:
			finish();
			break;
		case R.id.title_user_right:
			huidaLouzhu();
			break;
		}
	}

	/* 底部组件发送评论方法 */
	private void huida() {
		changSoftWindow();
		// An empty uuid means no login, so the user is sent to LoginActivity instead of posting.
		String uuid = RuntimeData.getInstance().getSettingData().getUuid();
		if (TextUtils.isEmpty(uuid)) {
			ToastUtil.showShort(this, "请先登陆");
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			String content = et_pl.getText().toString();
			if (!TextUtils.isEmpty(content)) {
				// replyUserId keeps the last value set by huifupingl after a send, so later
				// replies go to that user until it changes; while it is null the reply goes to the
				// question itself.
				toWenda(questionId, content, uuid, replyUserId);
			}
		}
	}

	public void toWenda(String parentId, String content, String userId,
			String replyUserId) {
		pb.setVisibility(View.VISIBLE);
		RequestDataCallback<BaseModeB> callback = new RequestDataCallback<BaseModeB>() {
			@Override
			public void dataCallback(BaseModeB obj) {
				pb.setVisibility(View.GONE);
				if (obj != null) {
					if (obj.getErrorCode().equals("0")) {
						ToastUtil.showShort(QuestionDetilsActivity.this, "回复成功");
						et_pl.getText().clear();
						// Turning off focus drops it from the box; setFocusableInTouchMode(true)
						// then lets a tap focus it again.
						et_pl.setFocusable(false);
						et_pl.setFocusableInTouchMode(true);
						btn_send.setBackgroundColor(getResources().getColor(
								com.ecommerce.R.color.gray_main_bg));
						btn_send.setEnabled(false);

						// The comment count is stored as a string; a non-numeric value makes
						// parseInt throw here. Before the header has loaded there is no count yet.
						if (topResult != null) {
							int num = Integer
									.parseInt(topResult.getCommentNum());
							// For example, a stored count of "12" becomes "13".
							num++;
							topResult.setCommentNum(num + "");
						}
						// The page-1 reload brings in the new reply and later replaces the
						// adapter.
						getPinglunData();

						// Redraws the current list at once with the new count, before the reload
						// returns.
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					} else {
						ToastUtil.showShort(QuestionDetilsActivity.this,
								obj.getErrorMessage());
					}
				} else {
					ToastUtil.showShort(QuestionDetilsActivity.this, "刷新失败");
				}

			}
		};
		// An empty replyUserId selects the overload without a reply target.
		if (TextUtils.isEmpty(replyUserId)) {
			// 层主回复
			EvroVelControllerImpl.getInstance().postDaRenAns(callback,
					parentId, content, userId);
		} else {
			// 层层回复
			EvroVelControllerImpl.getInstance().postDaRenAns(callback,
					parentId, content, userId, replyUserId);
		}

	}

	// 标题栏中楼主"回答"按钮
	private void huidaLouzhu() {
		String uuid = RuntimeData.getInstance().getSettingData().getUuid();
		if (TextUtils.isEmpty(uuid)) {
			ToastUtil.showShort(this, "请先登陆");
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			WrireCommentForm form = new WrireCommentForm();
			// The id the screen was opened with, so a tap before the header has loaded works too.
			form.setParentId(questionId);
			form.setUserId(RuntimeData.getInstance().getSettingData().getUuid());
			form.setType(getResources().getString(R.string.daren_wenda));
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The form travels as a Serializable under the "param" key.
			bundle.putSerializable("param", form);
			intent.putExtras(bundle);
			intent.setClass(this, UserWriterCommentActivity.class);
			startActivity(intent);
		}

	}

	// 回复某一个人
	@Override
	public void huifupingl(String replyUserId) {
		// Restores focusability that a successful send turned off, then opens the keyboard, and
		// records which user the next send replies to.
		et_pl.setFocusable(true);
		changSoftWindow();
		this.replyUserId = replyUserId;
	}

	// 控制输入框
	private void changSoftWindow() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so each
		// call from huida or huifupingl flips its current state.
		imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
