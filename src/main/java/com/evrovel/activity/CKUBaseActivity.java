/*
 * Base screen with a title bar and a bottom bar holding a pay amount and a submit button. onCreate
 * inflates the shared layout, sets the title from setTitle, sets the amount to 0.00, and routes
 * submit clicks to the subclass's onClick. It then places the subclass's getChild view in the
 * sub_viewgroup frame and calls initUI and then initData. Subclasses fill in those four hooks and
 * update pay_money and btn_submit themselves.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

/**
 * 带金额基类
 */
public abstract class CKUBaseActivity extends Activity implements View.OnClickListener{
	private TextView tv_title;
	private ImageView iv_back;
	protected TextView pay_money;
	protected Button btn_submit;
	private View mView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ckubase);
		FrameLayout main_frame = (FrameLayout) findViewById(R.id.sub_viewgroup);
		tv_title = (TextView) findViewById(R.id.cku_title_tv);
		iv_back = (ImageView) findViewById(R.id.cku_title_btn_back);
		btn_submit = (Button) findViewById(R.id.cku_item_bottom_btn_submit);
		pay_money = (TextView) findViewById(R.id.cku_item_bottom_pay_money);
		btn_submit.setOnClickListener(this);
		tv_title.setText(setTitle());
		pay_money.setText("0.00");
		// The back listener is chosen once, from the icon's visibility at this point; a later
		// setBackShow changes only the visibility and leaves the listener as it was.
		if(iv_back.getVisibility() == View.VISIBLE){
			iv_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}else{
			iv_back.setOnClickListener(null);
		}
		// The child is added before initUI, so lookups done in initUI can find the child's views
		// in the window.
		main_frame.addView(getChild());
		initUI();
		initData();
	}
	
	/**
	 * Works only after onCreate has bound iv_back; any earlier call fails with a null field.
	 */
	protected void setBackShow(boolean isShow){
		iv_back.setVisibility(isShow?View.VISIBLE:View.GONE);
	}
	
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		// Records the parent passed with the most recent view the factory created; that parent can
		// be null, and getView returns whatever was recorded last.
		mView = parent;
		return super.onCreateView(parent, name, context, attrs);
	}
	
	public View getView(){
		return mView;
	}
	
	protected abstract CharSequence  setTitle(); //传入子view标题
	
	protected abstract View getChild(); //传入子view
	
	protected abstract void initUI(); //子View初始化View
	
	protected abstract void initData(); //子View初始化数据
}
