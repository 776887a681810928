/*
 * Lets the user enter a promotion code, check it through the shared controller and adopt it for
 * checkout. Tapping the top-right text runs getPromotionCode, which rejects blank input, shows a
 * loading dialog through JuhuaUtils and sends the code with a callback. The callback closes the
 * dialog and sets the result button and text according to the error code, status and cutoff time.
 * Only a valid, unexpired code gets a button that writes the discount and the code into
 * JiesuanCache's static fields and then closes the screen.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.bean.Promotion;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.orderdetial.JiesuanCache;

/**
 * 文件名 : YouhuiNumberActivity.java <br>
 * 功能描述 : 优惠码
 */
public class YouhuiNumberActivity extends Activity implements View.OnClickListener {

	private ImageButton btn_left;// 顶部左边'返回'
	private TextView txt_top_center;// 顶部中间标题
	private TextView txt_top_right;// 顶部右边'验证'
	private EditText et_get_result;// 输入框
	private Button btn_canuse;// 优惠码能用否
	private TextView tv_back_result;// 显示后台返回结果

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_youhui_number);

		initView();
		initEvent();
		initData();

	}

	/**
	 * 初始化View
	 */
	private void initView() {
		btn_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		btn_canuse = (Button) findViewById(R.id.btn_canuse);

		et_get_result = (EditText) findViewById(R.id.et_get_result);
		tv_back_result = (TextView) findViewById(R.id.tv_back_result);

	}

	/**
	 * 添加初始化比调用以后的事件监听
	 */
	private void initEvent() {
		btn_left.setOnClickListener(this);
		txt_top_right.setVisibility(View.VISIBLE);
		txt_top_right.setText("验证");
		txt_top_right.setOnClickListener(this);
	}

	/**
	 * 数据初始化
	 */
	private void initData() {
		txt_top_center.setText("优惠码");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.ecommerce.R.id.btn_top_left:// 返回上个Activity
			finish();
			break;
		case com.ecommerce.R.id.txt_top_right:// 发起网络请求 验证优惠码
			getPromotionCode();
			break;
		default:
			break;
		}
	}

	/**
	 * 验证优惠码
	 */
	private void getPromotionCode() {
		// The input is trimmed, so a string of only spaces counts as empty and no request is sent.
		String promotionCode = et_get_result.getText().toString().trim();
		if (TextUtils.isEmpty(promotionCode)) {
			ToastUtil.showShort(this,"请先输入优惠码");
		} else {
			JuhuaUtils.start(this, JuhuaDialog.class);
			final RequestDataCallback<Promotion> callback = new RequestDataCallback<Promotion>() {

				@Override
				public void dataCallback(final Promotion obj) {
					// The loading dialog is closed first on every path, failures included.
					JuhuaUtils.end();
					// A null result is treated as a network failure, and both result views are
					// hidden so output from an earlier check does not stay on screen.
					if (obj == null) {
						ToastUtil.showShort(YouhuiNumberActivity.this,"网络链接失败异常,请稍后再试");
						btn_canuse.setVisibility(View.GONE);
						tv_back_result.setVisibility(View.GONE);
					} else {
						// Error code "0" means the request succeeded; any other code hides the
						// result views and shows the server's message instead.
						if (obj.getErrorCode().equals("0")) {//正常返回0
							// Status "0" means the code is still usable; any other status is
							// reported as already used.
							if ("0".equals(obj.getResult().getStatus())) {
								// The cutoff is read as epoch milliseconds. If parsing fails the
								// value stays 0, and because the current time is always above 0
								// the code is then reported as expired.
								long currentTimeMillis = 0l;
								try {
									currentTimeMillis = Long.parseLong(obj
											.getResult().getCutOffLine());
								} catch (Exception e) {
									e.printStackTrace();
								}
								// Valid only while the current time is strictly before the cutoff.
								// For example, a cutoff of 1700000000000 with a current time of
								// 1600000000000 passes, while equal values count as expired.
								if (System.currentTimeMillis() < currentTimeMillis) {
									// 是否已过时
									btn_canuse.setVisibility(View.VISIBLE);
									tv_back_result.setVisibility(View.VISIBLE);
									btn_canuse.setText("使用");
									tv_back_result.setText("折扣金额 : "
											+ obj.getResult().getDiscount());
									// These colour literals carry a full alpha byte, so the
									// background is opaque.
									btn_canuse.setBackgroundColor(0xFFFEB786);
									// On tap, the discount string goes through Double.parseDouble,
									// which throws on non-numeric text, so the discount must be a
									// plain number such as "10.5".
									btn_canuse.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {// 点击了使用
											//当前优惠码的金额
											JiesuanCache.youhuiPrice=Double.parseDouble(obj.getResult().getDiscount());
											//当前优惠码的值
											JiesuanCache.youhuima=obj.getResult().getPromotionCode();																						
											finish();
										}
									});
								} else {
									btn_canuse.setVisibility(View.VISIBLE);
									tv_back_result.setVisibility(View.VISIBLE);
									btn_canuse.setText("不可用");
									tv_back_result.setText("该优惠码已过期");
									btn_canuse.setBackgroundColor(0xFFE5E5E5);
								}
							} else {
								btn_canuse.setVisibility(View.VISIBLE);
								tv_back_result.setVisibility(View.VISIBLE);
								btn_canuse.setText("不可用");
								tv_back_result.setText("该优惠码已使用过");
								btn_canuse.setBackgroundColor(0xFFE5E5E5);
							}
						} else {
							btn_canuse.setVisibility(View.GONE);
							tv_back_result.setVisibility(View.GONE);
							ToastUtil.showShort(YouhuiNumberActivity.this,obj.getErrorMessage());
						}
						
					}

				}

			};
			// Sent through the controller singleton; the result comes back only through the
			// callback above, which updates the views.
			EvroVelControllerImpl.getInstance().getPromotionCode(
					promotionCode, callback);// 网络获取
		}
	}

}
