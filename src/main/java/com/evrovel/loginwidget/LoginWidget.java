/*
 * Login screen widget that inflates its layout, binds its views and sends every click through
 * onClick by view id. The back button closes the host, and the QQ, WeChat and Sina buttons start
 * third-party login through LoginAndShareUtil. Two buttons ask the host to open a login mode, the
 * password button checks the input and runs the presenter's two-step login, and two links open the
 * forgot-password and privacy screens. Most ILoginView methods forward to the host view given in
 * setWidgetView, which must be set before any click or callback. onClick and onEventMainThread use
 * the presenter field directly, so getPresenter must have been called first.
 */
package com.evrovel.loginwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.eventbus.bean.LoginEventB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.LoginAndShareUtil;
import com.evrovel.activity.ForgetPassActivity;
import com.evrovel.activity.XieYiActivity;

public class LoginWidget extends BaseWidget  implements ILoginView,
		View.OnClickListener{
   

	/**
	 * Created only in getPresenter and null until then.
	 */
	private LoginPresenter presenter;
	/**
	 * Host view; setWidgetView casts to this type, so any other IView throws ClassCastException.
	 */
	private ILoginWidgetView iview;
	
	

	private ImageView btn_top_left;
	private TextView txt_top_center;
	private ImageView img_click_qq_login;
	private RelativeLayout rel_click_wx_login;
	private RelativeLayout rel_click_qq_sina;
	private RelativeLayout mCkuLogin;
	private RelativeLayout mCabLogin;
	private EditText edit_login_account;
	private EditText edit_login_password;
	private Button btn_login_next;
	private Button btn_login_cba;
	private TextView tv_find_mima;
	//隐私
	private TextView txt_yinsi_xieyi;

	/**
	 * Hold the most recent input read from the two text fields when a login button is clicked.
	 */
	private String account="";
	private String password="";

	public LoginWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LoginWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		// The layout must be loaded before the findViewById calls, or they find nothing.
		loadLayout(R.layout.widget_login);
		// The top-bar ids come from the com.ecommerce library's R class, not the app's.
		btn_top_left=(ImageView)findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center=(TextView)findViewById(com.ecommerce.R.id.txt_top_center);

		txt_yinsi_xieyi = (TextView) findViewById(R.id.txt_yinsi_xieyi);
		img_click_qq_login =(ImageView)findViewById(R.id.img_click_qq_login);
		rel_click_wx_login =(RelativeLayout)findViewById(R.id.rel_click_wx_login);
		edit_login_account =(EditText)findViewById(R.id.edit_login_account);
		edit_login_password =(EditText)findViewById(R.id.edit_login_password);
		rel_click_qq_sina = (RelativeLayout)findViewById(R.id.rel_click_qq_sina);
		mCkuLogin = (RelativeLayout) findViewById(R.id.rel_click_cku_login);
		mCabLogin = (RelativeLayout) findViewById(R.id.rel_click_cab_login);
		btn_login_next =(Button)findViewById(R.id.btn_login_next);
		btn_login_cba =(Button)findViewById(R.id.btn_login_cba);
		txt_yinsi_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setText("登录");
		tv_find_mima =(TextView)findViewById(R.id.txt_forget_password);
		// Limits the account field to numeric input.
		edit_login_account.setInputType(InputType.TYPE_CLASS_NUMBER);
		
	}
	
	@Override
	public void setWidgetView(IView iview) {
		this.iview=(ILoginWidgetView) iview;
		
	}

	@Override
	protected void onAfterCreate() {
	}

	/**
	 * One listener for all ten clickable views; each click is told apart by id in onClick.
	 */
	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		img_click_qq_login.setOnClickListener(this);
		rel_click_wx_login.setOnClickListener(this);
		btn_login_next.setOnClickListener(this);
		btn_login_cba.setOnClickListener(this);
		rel_click_qq_sina.setOnClickListener(this);
		tv_find_mima.setOnClickListener(this);
		txt_yinsi_xieyi.setOnClickListener(this);
		mCkuLogin.setOnClickListener(this);
		mCabLogin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (index == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
		} else if (index == R.id.img_click_qq_login) {//qq登录
			// Builds a LoginAndShareUtil with the host activity before calling its static login
			// method; the instance itself is not kept.
			new LoginAndShareUtil(iview.getActivity());
			LoginAndShareUtil.QQlogin();
		} else if (index == R.id.rel_click_wx_login) {//微信登录
			new LoginAndShareUtil(iview.getActivity());
			LoginAndShareUtil.WXlogin();
		} else if (index == R.id.rel_click_qq_sina) {//新浪登录
			new LoginAndShareUtil(iview.getActivity());
			LoginAndShareUtil.sinaLogin();
		} else if (index == R.id.rel_click_cku_login) {
			// Index 0 is sent for the cku login button and 1 for the cab button; the host decides
			// what each means.
			toLoginActivity(0);
		} else if (index == R.id.rel_click_cab_login) {
			toLoginActivity(1);
		} else if (index == R.id.btn_login_next) {
			account= edit_login_account.getText().toString();
			password= edit_login_password.getText().toString();
			// Checks run in order: empty account, empty password, then length outside 6 to 20
			// inclusive, so 5 characters is rejected and 20 is accepted.
			if (TextUtils.isEmpty(account)){
				iview.showToasts("请输入账号");
			}else if (TextUtils.isEmpty(password)){
				iview.showToasts("请输入密码");
			}else if (password.length()>20||password.length()<6){
				iview.showToasts("密码长度为6-20位,请检查");
			}else {
				//访问接口登陆
				presenter.verifyCodeCheck(password);
				presenter.postLogin(account);
			}
		} else if (index == R.id.btn_login_cba) {
			account= edit_login_account.getText().toString();
			password= edit_login_password.getText().toString();
			if (TextUtils.isEmpty(account)){
				iview.showToasts("请输入账号");
			}else if (TextUtils.isEmpty(password)){
				iview.showToasts("请输入密码");
			}
		} else if (index == R.id.txt_forget_password) {
			// The host activity is finished before the new screen starts, so login is not left
			// behind it.
			iview.getActivity().finish();
			Intent intent=new Intent(getContext(), ForgetPassActivity.class);
			getActivity().startActivity(intent);
		} else if (index == R.id.txt_yinsi_xieyi) {//隐私条约
			getActivity().startActivity(new Intent(iview.getActivity(), XieYiActivity.class));
		}
	}

	/**
	 * Lazily creates the presenter with this widget as its view, so presenter callbacks come back
	 * here and then go to the host.
	 */
	@Override
	public Presenter getPresenter() {
		if(presenter==null){
			presenter=new LoginPresenter(this);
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
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//返回判断
		LoginAndShareUtil.onActivityResults(requestCode,resultCode,data);
	}

	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
	}

	/**
	 * The result of a third-party login arrives here as an event and is passed to the presenter to
	 * be saved.
	 */
	@Override
	public void onEventMainThread(LoginEventB obj) {
		String s = "onEventMainThread收到了消息：" + obj.getNickName();
		//开始保存信息
		presenter.saveLoginOnselfOther(obj);
	}

	@Override
	public void toLoginActivity(int index) {
		iview.toLoginActivity(index);
	}
}
