package com.evrovel.kefu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;

/**
 * 客服聊天界面, opened by KefuUtils once logged in to the chat server, with the service account in
 * the "userId" extra. The conversation itself belongs to the Hyphenate chat kit, which this build
 * only has as a stand-in that reaches no chat server: the screen says the chat is unavailable.
 */
public class ChatActivity extends BaseActivity {

	@Override
	protected Presenter getPresenter() {
		// No presenter: this screen makes no requests of its own.
		return null;
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The title comes from kefu_title.
		TextView title = (TextView) findViewById(R.id.txt_top_center);
		title.setText(R.string.kefu_title);
		title.setVisibility(View.VISIBLE);
		ImageButton back = (ImageButton) findViewById(R.id.btn_top_left);
		back.setVisibility(View.VISIBLE);
		// Back only closes this screen.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
