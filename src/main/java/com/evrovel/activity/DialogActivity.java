/*
 * Shows the payment dialog layout as a standalone activity, with no logic beyond inflating that
 * layout.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

/**
 * 支付弹出框
 *
 */
public class DialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
    }
}
