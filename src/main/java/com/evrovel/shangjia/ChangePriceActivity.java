/*
 * Lets a seller change the price of an order. It reads the order id, the current sale price and,
 * for goods orders, the deposit and freight from the launching intent, and shows them as labels
 * beside empty input boxes. On confirm it checks the entered amounts and sends them to the
 * controller. The controller is fetched in onStart, so it is set before any click can reach
 * submitOk. The shared callback hides the progress bar, then either finishes with result code 1
 * when the server's error code is "0" or shows a toast.
 */
package com.evrovel.shangjia;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.TwoRadixPointUtil;

/**
 * 更改价格的activity
 */
public class ChangePriceActivity extends Activity implements View.OnClickListener {
    private ImageButton btn_left;
    private TextView tv_title;

    private TextView tv_shoujia, tv_dingjin, tv_yunfei;
    private EditText tv_before_shoujia, tv_before_dingjin, tv_before_yunfei;//文本框内输入的价格
    /**
     * Parsed inputs kept across confirm attempts; they start at 0.0, and deposit and freight are
     * only assigned for goods orders, so for other orders they stay 0.0 in the upper-limit checks.
     */
    private double shoujia, dingjin, yunfei;//售价、定金、运费
    private String price, deposit, freight;
    private RelativeLayout rl_dingjin, rl_yunfei;
    private TextView btn_quxiao, btn_queren, tv_xieyi;
    private CheckBox check;
    private EvroVelControllerImpl controllerImpl;

    private String mPrice, mDingjin, mYunfei;//从外面传过来的售价、定金、运费
    private boolean isShopping;//若isShopping是true,则表明是商品,有定金和运费都是有效，否则为false
    private ProgressBar ll_pb;

    /**
     * 更改订单想要保存的订单id,通过intent从外部传进来的
     */
    private String mOrderId;
    /**
     * 回调
     */
    private RequestDataCallback<BaseModeB> callback = new RequestDataCallback<BaseModeB>() {
        @Override
        public void dataCallback(BaseModeB obj) {
            // Hidden before any branch so the spinner shown in submitOk goes away on success,
            // server error and null result alike.
            ll_pb.setVisibility(View.GONE);
            if (null == obj) {
                ToastUtil.showShort(ChangePriceActivity.this, "网络链接失败异常,请稍后再试");
            } else {
                if (TextUtils.equals("0", obj.getErrorCode())) {
                    ToastUtil.showShort(ChangePriceActivity.this, "修改成功");
                    // Result code 1 tells the caller the price changed; cancel and back finish
                    // without setting a result.
                    setResult(1);
                    finish();
                } else {
                    ToastUtil.showShort(ChangePriceActivity.this, obj.getErrorMessage());
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        mOrderId = bundle.getString("orderId");
        if (TextUtils.isEmpty(mOrderId)) {
            // An empty or missing order id stops startup here, before any layout is set.
            throw new IllegalArgumentException("启动改activity必须要传递订单id");
        }
        mPrice = bundle.getString("shoujia");

        String type = bundle.getString("peizhongorshangpin");
        // Only the value "1" marks a goods order; any other or missing type hides the deposit and
        // freight rows.
        isShopping = TextUtils.equals(type, "1");
        if (isShopping) {
            mYunfei = bundle.getString("yunfei");
            mDingjin = bundle.getString("dingjin");
        }
        setContentView(R.layout.activity_change_price);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // submitOk dereferences this field, and onStart always runs before the activity's views
        // can receive clicks.
        if (null == controllerImpl)
            controllerImpl = EvroVelControllerImpl.getInstance();
    }

    private void initView() {
        btn_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        tv_shoujia = (TextView) findViewById(R.id.xgjg_shoujia);
        tv_dingjin = (TextView) findViewById(R.id.xgjg_dingjin);
        tv_yunfei = (TextView) findViewById(R.id.xgjg_yunfei);
        tv_before_shoujia = (EditText) findViewById(R.id.xgjg_before_shoujia);
        tv_before_dingjin = (EditText) findViewById(R.id.xgjg_before_dingjin);
        tv_before_yunfei = (EditText) findViewById(R.id.xgjg_before_yunfei);
        rl_dingjin = (RelativeLayout) findViewById(R.id.xgjg_rl_dingjin);
        rl_yunfei = (RelativeLayout) findViewById(R.id.xgjg_rl_yunfei);
        btn_quxiao = (TextView) findViewById(R.id.btn_quxiao);
        btn_queren = (TextView) findViewById(R.id.btn_queren);
        tv_xieyi = (TextView) findViewById(R.id.txt_evrovel_xieyi);
        check = (CheckBox) findViewById(R.id.checkbox_queren);
        ll_pb = (ProgressBar) findViewById(R.id.ll_pb);
    }

    private void initEvent() {
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(this);
        btn_quxiao.setOnClickListener(this);
        btn_queren.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);

        // A missing extra shows as 0.00 in the label; the input boxes start empty either way.
        tv_shoujia.setText(getResources().getString(R.string.order_details_spsj, mPrice == null ? "0.00" : mPrice));
        if (isShopping) {
            tv_dingjin.setVisibility(View.VISIBLE);
            tv_yunfei.setVisibility(View.VISIBLE);
            rl_dingjin.setVisibility(View.VISIBLE);
            rl_yunfei.setVisibility(View.VISIBLE);
            tv_dingjin.setText(getResources().getString(R.string.order_details_spdj, mDingjin == null ? "0.00" : mDingjin));
            tv_yunfei.setText(getResources().getString(R.string.order_details_yunfei, mYunfei == null ? "0.00" : mYunfei));
        } else {
            tv_dingjin.setVisibility(View.GONE);
            tv_yunfei.setVisibility(View.GONE);
            rl_dingjin.setVisibility(View.GONE);
            rl_yunfei.setVisibility(View.GONE);
        }
    }

    private void initData() {
        tv_title.setText("修改价格");
        // Each price input is passed to the same helper, including the deposit and freight boxes
        // that stay hidden for non-goods orders.
        TwoRadixPointUtil.setPricePoint(tv_before_shoujia);
        TwoRadixPointUtil.setPricePoint(tv_before_dingjin);
        TwoRadixPointUtil.setPricePoint(tv_before_yunfei);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_evrovel_xieyi://协议
                ToastUtil.showShort(ChangePriceActivity.this, "协议");
                break;
            case R.id.btn_quxiao://取消
                finish();
                break;
            case R.id.btn_queren://确定
                submitOk();
                break;
            case com.ecommerce.R.id.btn_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 最后提交时的工作
     */
    private void submitOk() {
        // The agreement box must be ticked before any amount is checked; the toast reuses the
        // agreement link's own text.
        if (!check.isChecked()) {
            ToastUtil.showShort(ChangePriceActivity.this, "请先阅读" + tv_xieyi.getText().toString());
        } else {
            if (TextUtils.isEmpty(tv_before_shoujia.getText().toString())) {
                ToastUtil.showShort(ChangePriceActivity.this, "售价没有写");
                return;
            }
            if (isShopping) {
                if (TextUtils.isEmpty(tv_before_dingjin.getText().toString())) {
                    ToastUtil.showShort(ChangePriceActivity.this, "定金没有写");
                    return;
                }
                if (TextUtils.isEmpty(tv_before_yunfei.getText().toString())) {
                    ToastUtil.showShort(ChangePriceActivity.this, "运费没有写");
                    return;
                }

                // If a parse throws, the fields not yet assigned keep their values from an earlier
                // attempt, 0.0 on the first.
                try {
                    shoujia = Double.parseDouble(tv_before_shoujia.getText().toString());
                    dingjin = Double.parseDouble(tv_before_dingjin.getText().toString());
                    yunfei = Double.parseDouble(tv_before_yunfei.getText().toString());
                } catch (Exception e) {

                }
                // The checks run in this order, so the first failing rule decides the message;
                // e.g. price 100, deposit 100, freight 5 passes the first two and fails here
                // because the deposit is not below the price.
                if (dingjin <= 0) {
                    ToastUtil.showShort(ChangePriceActivity.this, "定金必须大于0");
                    return;
                } else if (yunfei < 0) {
                    ToastUtil.showShort(ChangePriceActivity.this, "运费必须大于等于0");
                    return;
                } else if (dingjin >= shoujia) {
                    ToastUtil.showShort(ChangePriceActivity.this, "定金必须小于金额");
                    return;
                }
            } else {
                try {
                    shoujia = Double.parseDouble(tv_before_shoujia.getText().toString());
                } catch (Exception e) {

                }
            }
            // Limits apply to each amount and to price plus freight; e.g. price and freight each
            // just under the limit pass the first test but fail the second. The deposit is not
            // added to the sum.
            if (shoujia > OrderStyle.MAX_PRICE || dingjin > OrderStyle.MAX_PRICE || yunfei > OrderStyle.MAX_PRICE) {
                ToastUtil.showShort(ChangePriceActivity.this, "金额超过上限" + OrderStyle.MAX_PRICE);
            } else if (shoujia + yunfei > OrderStyle.MAX_PRICE) {
                ToastUtil.showShort(ChangePriceActivity.this, "售价和运费的总额超过上限" + OrderStyle.MAX_PRICE);
            } else if (shoujia <= 0) {
                ToastUtil.showShort(ChangePriceActivity.this, "商品金额必须大于0");
            } else {
                ll_pb.setVisibility(View.VISIBLE);
                // Goods orders send all three amounts, while others use the shorter overload with
                // the price only. String.valueOf gives the double's default form, so 12.5 is sent
                // as "12.5".
                if (isShopping) {
                    price = String.valueOf(shoujia);
                    deposit = String.valueOf(dingjin);
                    freight = String.valueOf(yunfei);
                    controllerImpl.getModifyPrice(OrderStyle.USERID, mOrderId, price, deposit,
                            freight, callback);
                } else {
                    price = String.valueOf(shoujia);

                    controllerImpl.getModifyPrice(OrderStyle.USERID, mOrderId, price,
                            callback);
                }
            }
        }
    }
}
