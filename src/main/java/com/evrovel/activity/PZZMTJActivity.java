/*
 * Shows a form with a father row and a mother row. initUI looks up the views inside the layout
 * that getChild inflates. initData then fills both rows from static SimulateData fields and writes
 * today's date on the date button, so it depends on the fields initUI assigns and must run after
 * it. A single onClick handles the two urgency rows, the date button and the submit button. The
 * urgency rows keep isJiaji and the displayed amount in step, while submit only reports which
 * choice is current.
 */
package com.evrovel.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.evrovel.cku.SanJiUtils;
import com.evrovel.cku.SimulateData;
import com.evrovel.cku.ToastUtil;

import java.util.Calendar;

public class PZZMTJActivity extends CKUBaseActivity implements View.OnClickListener {
    private TextView fu_tv_fqzr;//父母资料中的父亲主人
    private TextView fu_tv_fqzhyh;//父母资料中的父亲主人账号
    private Button fu_select_btn;//父母资料中的父亲查询按钮
    private TextView fu_tv_quan_name;//父母资料中的父亲全名
    private TextView fu_tv_csrq;//父母资料中的父亲生日
    private TextView fu_tv_xph;//父母资料中的父亲血缘号
    private TextView fu_tv_maose;//父母资料中的父亲毛色;
    private TextView mu_tv_fqzr;//父母资料中的母亲主人
    private TextView mu_tv_fqzhyh;//父母资料中的母亲主人账号
    private Button mu_select_btn;//父母资料中的母亲查询按钮
    private TextView mu_tv_quan_name;//父母资料中的母亲全名
    private TextView mu_tv_csrq;//父母资料中的母亲生日
    private TextView mu_tv_xph;//父母资料中的母亲血缘号;
    private TextView mu_tv_maose;//父母资料中的母亲毛色
    private RadioGroup radio_group;//是否加急的控件
    private RadioButton rb_yes;
    private RadioButton rb_no;
    /**
     * The submit case reads this urgency choice. It starts true, so a submit before either row is
     * tapped reports 加急.
     */
    private boolean isJiaji = true;
    private Button riqi;
    private RelativeLayout rl_yes;
    private RelativeLayout rl_no;
    @Override
    protected void initUI() {

        fu_tv_fqzr = (TextView) findViewById(R.id.cku_pzzmtj_item_fqzr);//父亲主人
        fu_tv_fqzhyh = (TextView) findViewById(R.id.cku_pzzmtj_item_fqzhyh);//父亲主人用户名
        fu_select_btn = (Button)findViewById(R.id.cku_pzzmtj_item_btn);
        fu_tv_quan_name = (TextView) findViewById(R.id.cku_pzzmtj_item_quan_name);

        fu_tv_csrq = (TextView)findViewById(R.id.cku_pzzmtj_item_csrq);
        fu_tv_xph = (TextView) findViewById(R.id.cku_pzzmtj_item_xph);
        fu_tv_maose = (TextView) findViewById(R.id.cku_pzzmtj_item_maose);

        mu_tv_fqzr = (TextView) findViewById(R.id.cku_pzzmtj_mu_mqzr);//母亲主人
        mu_tv_fqzhyh = (TextView) findViewById(R.id.cku_pzzmtj_mqzhyh);//母亲主人用户名
        mu_select_btn = (Button)findViewById(R.id.cku_pzzmtj_mu_btn);
        mu_tv_quan_name = (TextView) findViewById(R.id.cku_pzzmtj_mu_quan_name);

        mu_tv_csrq = (TextView)findViewById(R.id.cku_pzzmtj_mu_csrq);
        mu_tv_xph = (TextView) findViewById(R.id.cku_pzzmtj_mu_xph);
        mu_tv_maose = (TextView) findViewById(R.id.cku_pzzmtj_mu_maose);

        riqi = (Button)findViewById(R.id.cku_riqi_btn);
        rl_yes = (RelativeLayout) findViewById(R.id.jiaji_rl_yes);
        rl_no = (RelativeLayout) findViewById(R.id.jiaji_rl_no);

        // The rows, not the radio buttons, get the click listener. onClick then redraws both
        // buttons by swapping background drawables, so the visible selection comes from those
        // drawables.
        rl_yes.setOnClickListener(this);
        rl_no.setOnClickListener(this);
        rb_yes = (RadioButton)findViewById(R.id.jiaji_rb_yes);
        rb_no = (RadioButton)findViewById(R.id.jiaji_rb_no);
    }

    @Override
    protected void initData() {
       fu_tv_fqzr.setText(SimulateData.fqzr);
        fu_tv_fqzhyh.setText(SimulateData.fqzhyh);
        fu_tv_quan_name.setText(SimulateData.fqquan_name);
        fu_tv_xph.setText(SimulateData.fqxph);
        fu_tv_csrq.setText(SimulateData.fqcsrq);
        fu_tv_maose.setText(SimulateData.fqmaose);
        mu_tv_fqzr.setText(SimulateData.mqzr);
        mu_tv_fqzhyh.setText(SimulateData.mqzhyh);
        mu_tv_quan_name.setText(SimulateData.mqquan_name);
        mu_tv_csrq.setText(SimulateData.mqcsrq);
        mu_tv_xph.setText(SimulateData.mqxph);
        mu_tv_maose.setText(SimulateData.mqmaose);
        // Both query buttons only show a toast. No lookup is made, and the parent rows keep their
        // SimulateData text.
        fu_select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(PZZMTJActivity.this,"父犬主查询按钮点击");
            }
        });
        mu_select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(PZZMTJActivity.this,"母犬主查询按钮点击");
            }
        });

        // The date button shares onClick with the urgency rows. Its case passes the button itself
        // to SanJiUtils.showNYR.
        riqi.setOnClickListener(this);
        // Calendar.MONTH counts from zero, hence the +1, and no field is zero-padded: a MONTH
        // value of 2 and a day of 5 give the text "year-3-5".
        Calendar calendar = Calendar.getInstance();
        riqi.setText(new StringBuilder().append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH) + 1) ///取出的月份需要+1;
                .append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).toString());

    }

    @SuppressLint("InflateParams")
    @Override
    protected View getChild() {
        // Inflating with a null parent means layout_ attributes on the root of vg_pzzmtj are not
        // applied here. The lint warning about that is suppressed above.
        return LayoutInflater.from(this).inflate(R.layout.vg_pzzmtj, null);
    }

    @Override
    protected CharSequence setTitle() {
        return getResources().getString(R.string.pzzmtj);
    }

    @Override
    public void onClick(View v) {
        // Cases match on view id, so a case only fires for a view whose listener is this activity.
        // The submit case reads isJiaji without changing it.
        switch (v.getId()) {
            case R.id.cku_item_bottom_btn_submit:
                if(isJiaji){

                    ToastUtil.showShort(PZZMTJActivity.this,"加急");
                }else{
                    ToastUtil.showShort(PZZMTJActivity.this,"不加急");
                }
                break;
            case R.id.cku_riqi_btn:
                SanJiUtils.showNYR(this,riqi);
                break;
            case R.id.jiaji_rl_yes:
                // Each urgency case sets the flag, marks its own button selected and the other
                // normal, and writes the amount into pay_money, which comes from CKUBaseActivity.
                // Urgent gives 100.0 and not urgent gives 80.0. The amount is fixed text, not
                // computed from the flag.
                isJiaji = true;
                rb_yes.setBackgroundResource(R.drawable.jiaji_select);
                rb_no.setBackgroundResource(R.drawable.jiaji_normal);
                pay_money.setText("100.0");
                break;
            case R.id.jiaji_rl_no:
                isJiaji = false;
                rb_yes.setBackgroundResource(R.drawable.jiaji_normal);
                rb_no.setBackgroundResource(R.drawable.jiaji_select);
                pay_money.setText("80.0");

                break;
            default:
                break;
        }
    }

}
