/*
 * Lets the user set a new password for the mobile number passed in the launching Intent under
 * "mobile". The save handler checks the two entries, hashes the accepted one with MD5 and posts it
 * with the number to a reset endpoint. The callback either moves on to login or shows the server's
 * message. Leaving by the top-left button or the back key opens a confirmation dialog, and its
 * confirm callback, onQueren, finishes the screen.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.net.HTTPCaller;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.util.EncoderByMd5;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.ExitDialogUtils;
import com.evrovel.utils.IExitQueren;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PasswordRootActivity extends Activity implements View.OnClickListener, IExitQueren {

    private ImageButton btn_back;
    private TextView tv_title;
    private EditText et_ps;
    private EditText et_ps_t;
    private Button save;
    /**
     * Set once in initData from the Intent. If the extra is absent it stays null and is still
     * added to the request.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root_password);
        // initView must come first, because initData sets text and listeners on the views it looks
        // up.
        initView();
        initData();
    }

    private void initView() {
        btn_back = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        et_ps = (EditText) findViewById(R.id.user_new_ps);
        et_ps_t = (EditText) findViewById(R.id.user_new_ps_two);
        tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        save = (Button) findViewById(R.id.btn_modify_save);

    }

    private void initData() {
        phone = getIntent().getStringExtra("mobile");
        btn_back.setVisibility(View.VISIBLE);
        tv_title.setText("重置密码");
        save.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ecommerce.R.id.btn_top_left:
                ExitDialogUtils.showDialog(this, "密码还未重置,确定要退出吗?", this);
                break;
            case R.id.btn_modify_save:
                // Both entries are trimmed before every check, so surrounding spaces count toward
                // neither the match nor the length.
                String p = et_ps.getText().toString().trim();
                String p_t = et_ps_t.getText().toString().trim();
                if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(p_t)) {
                    if (p.equals(p_t)) {
                        // Lengths 6 through 20 inclusive pass: 5 or 21 characters are rejected,
                        // while 6 and 20 are accepted.
                        if (p.length() < 6 || p.length() > 20) {
                            ToastUtil.showShort(this, "密码的长度需要大于6位,并且小于20位");
                        } else {
                            // Only the MD5 digest goes into the request; the plain text does not.
                            toCenil(getMD5String(p));
                        }
                    } else {
                        ToastUtil.showShort(this, "两次原密码输入的不一致");
                    }
                } else {
                    ToastUtil.showShort(this, "请输入密码");
                }
                break;
        }
    }

    /**
     * to 修改密码cnil
     */
    private void toCenil(String pws) {

        RequestDataCallback<BaseModeB> dataCallback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                // A null result is reported as a network error, and the screen stays open for
                // another try.
                if (obj == null) {
                    ToastUtil.showShort(PasswordRootActivity.this, "网络异常");
                    return;
                }
                // Error code "0" means success: this screen finishes and the login screen is
                // started. Any other code shows the server's own message and keeps the screen
                // open.
                if (obj.getErrorCode().equals("0")) {
                    ToastUtil.showShort(PasswordRootActivity.this, "保存成功");
                    PasswordRootActivity.this.finish();
                    startActivity(new Intent(PasswordRootActivity.this,LoginActivity.class));
                } else {
                    ToastUtil.showShort(PasswordRootActivity.this, obj.getErrorMessage());
                }
            }
        };
        String url = "http://shop.example:8980/petshop/service/personalCenter/resetPassword";
        // The request carries two form fields, mobile and the hashed password, plus the shared
        // server header from RuntimeData.
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();

        list.add(new BasicNameValuePair("mobile", phone));
        list.add(new BasicNameValuePair("password", pws));
        HTTPCaller.Instance().post(BaseModeB.class,
                url, RuntimeData.getInstance().getServerHeader(),
                list, dataCallback);
    }

    //MD5加密
    private String getMD5String(String password) {
        // If the encoder throws, the trace is printed and this initial value is returned, and
        // toCenil still posts it.
        String MD5String = "";
        try {
            MD5String = EncoderByMd5.EncoderByMd5(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MD5String;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key opens the dialog. Every key, back included, returns false, and
        // super.onKeyDown is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitDialogUtils.showDialog(this, "密码还未重置,确定要退出吗?", this);
        }
        return false;
    }


    @Override
    public void onQueren() {
        // Confirming the exit dialog closes the screen without resetting the password.
        this.finish();

    }

    @Override
    public void onQuxiao() {

    }
}
