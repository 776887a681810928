/*
 * Builds a form screen whose body view comes from getChild and whose title comes from setTitle.
 * initUI binds the buttons and the two selectable rows and sends all their clicks to onClick.
 * initData seeds the sex field. In onClick most buttons only echo their own label in a short
 * toast. The two rows set sex and swap the select/normal backgrounds of the paired radio buttons,
 * and the date button is handed to SanJiUtils.showNYR. Nothing here reads or sends the collected
 * values.
 */
package com.evrovel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cn.evrovel.petapp.R;

import com.evrovel.cku.SanJiUtils;
import com.evrovel.cku.ToastUtil;

public class ZSHFActivity extends CKUBaseActivity {

    private Button btn_qz;

    private Button btn_ms;

    private RadioButton rbtn_gong;

    private RadioButton rbtn_mu;

    private Button btn_gwzshm;

    private Button btn_csrq;

    private Button btn_tj;

    private Button btn_xphm;

    private Button btn_qm;

    private RelativeLayout rl_gong;

    private RelativeLayout rl_mu;

    /**
     * Holds the label string of the chosen option, not a code. It starts as the cku_zshf_gongquan
     * string from initData and changes only when one of the two rows is clicked.
     */
    private String sex;// 性别

    @Override
    protected void initUI() {
        btn_qz = (Button) findViewById(R.id.cku_zshf_qz);
        btn_ms = (Button) findViewById(R.id.cku_zshf_ms);
        rbtn_gong = (RadioButton) findViewById(R.id.cku_zshf_rb_gong);
        rbtn_mu = (RadioButton) findViewById(R.id.cku_zshf_rb_mu);
        btn_gwzshm = (Button) findViewById(R.id.cku_zshf_gwzshm);
        btn_xphm = (Button) findViewById(R.id.cku_zshf_xphm);
        btn_qm = (Button) findViewById(R.id.cku_zshf_qm);
        btn_csrq = (Button) findViewById(R.id.cku_zshf_csrq);
        btn_tj = (Button) findViewById(R.id.cku_zshf_tijiao);
        rl_gong = (RelativeLayout) findViewById(R.id.cku_zshf_rl_gong);
        rl_mu = (RelativeLayout) findViewById(R.id.cku_zshf_rl_mu);

        btn_qz.setOnClickListener(this);
        btn_ms.setOnClickListener(this);
        // The RelativeLayout rows get the listener, not the RadioButtons, so a tap anywhere on a
        // row selects it; the radio buttons only show the state through their background.
        rl_gong.setOnClickListener(this);
        rl_mu.setOnClickListener(this);
        btn_gwzshm.setOnClickListener(this);
        btn_xphm.setOnClickListener(this);
        btn_qm.setOnClickListener(this);
        btn_csrq.setOnClickListener(this);
        btn_tj.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Seeds the default so sex is non-null even if neither row is ever tapped.
        sex = getResources().getString(R.string.cku_zshf_gongquan);// 默认选中公犬

    }

    @Override
    protected View getChild() {
        // Inflated with a null parent, so the layout params of the XML root are not applied until
        // some container adds this view.
        return LayoutInflater.from(this).inflate(R.layout.vg_zshf, null);
    }

    @Override
    protected CharSequence setTitle() {
        return getResources().getString(R.string.zshf);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No view registered in initUI has this id, so this case runs only if another view
            // with that id uses this activity as its listener.
            case R.id.cku_item_bottom_btn_submit:
                ToastUtil.showShort(this, "底层的提交按钮");
                break;
            case R.id.cku_zshf_qz:
                ToastUtil.showShort(this, btn_qz.getText().toString());

                break;
            case R.id.cku_zshf_ms:
                ToastUtil.showShort(this, btn_ms.getText().toString());

                break;
            case R.id.cku_zshf_rl_gong:// 公犬
                sex = getResources().getString(R.string.cku_zshf_gongquan);
                // Both backgrounds are set by hand on every click because the rows, not a
                // RadioGroup, drive the selection; the two row cases must stay mirror images of
                // each other.
                rbtn_gong.setBackgroundResource(R.drawable.jiaji_select);

                rbtn_mu.setBackgroundResource(R.drawable.jiaji_normal);
                ToastUtil.showShort(this, sex);

                break;
            case R.id.cku_zshf_rl_mu:// 母犬
                sex = getResources().getString(R.string.cku_zshf_muquan);
                rbtn_gong.setBackgroundResource(R.drawable.jiaji_normal);

                rbtn_mu.setBackgroundResource(R.drawable.jiaji_select);
                ToastUtil.showShort(this, sex);

                break;
            case R.id.cku_zshf_gwzshm:
                ToastUtil.showShort(this, btn_gwzshm.getText().toString());

                break;
            case R.id.cku_zshf_xphm:
                ToastUtil.showShort(this, btn_xphm.getText().toString());

                break;
            case R.id.cku_zshf_qm:
                ToastUtil.showShort(this, btn_qm.getText().toString());

                break;
            case R.id.cku_zshf_csrq:// 出生日期
                // The button itself is passed in so the date helper can act on it.
                SanJiUtils.showNYR(this, btn_csrq);
                break;
            case R.id.cku_zshf_tijiao:// 提交按钮
                ToastUtil.showShort(this, btn_tj.getText().toString());

                break;

            default:
                break;
        }
    }

}
