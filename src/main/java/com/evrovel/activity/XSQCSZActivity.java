/*
 * Fills the CKUBaseActivity frame with a single TextView holding fixed text, and takes its title
 * from R.string.xsqcsz.
 */
package com.evrovel.activity;

import android.view.View;
import android.widget.TextView;

import cn.evrovel.petapp.R;

public class XSQCSZActivity extends CKUBaseActivity{


	@Override
	protected void initUI() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected View getChild() {
		// The view is built in code, so no layout resource backs it.
		TextView tv = new TextView(this);
		tv.setText("新生犬出生纸");
		return tv;
	}

	@Override
	protected CharSequence setTitle() {
		return getResources().getString(R.string.xsqcsz);
	}

	@Override
	public void onClick(View v) {

	}

}
