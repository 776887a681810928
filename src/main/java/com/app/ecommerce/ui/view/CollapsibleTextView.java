package com.app.ecommerce.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

/**
 * 可展开的正文: shows a post's text; text longer than MAX_LINES lines is cut to them, with a
 * 全文 / 收起 switch below that opens and closes the rest.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

	/** Lines shown while the text is closed. */
	public static final int MAX_LINES = 5;

	private TextView desc_tv;
	private TextView desc_op_tv;
	private boolean opened = false;

	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.collapsible_textview, this, true);
		desc_tv = (TextView) findViewById(R.id.desc_tv);
		desc_op_tv = (TextView) findViewById(R.id.desc_op_tv);
		desc_op_tv.setOnClickListener(this);
	}

	/** Shows the text, closed; the switch appears once the laid out text proves longer. */
	public void setDesc(CharSequence text, TextView.BufferType type) {
		// A new text always starts closed, whatever the previous text was.
		opened = false;
		desc_tv.setText(text, type);
		// Unlimited lines first, so that the line count read after layout is that of the whole
		// text.
		desc_tv.setMaxLines(Integer.MAX_VALUE);
		desc_op_tv.setVisibility(View.GONE);
		// getLineCount is only known once the text has been laid out, hence the post.
		desc_tv.post(new Runnable() {
			@Override
			public void run() {
				// Text of MAX_LINES lines or fewer leaves the switch hidden.
				if (desc_tv.getLineCount() > MAX_LINES) {
					showOpened(false);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		showOpened(!opened);
	}

	private void showOpened(boolean open) {
		opened = open;
		desc_tv.setMaxLines(open ? Integer.MAX_VALUE : MAX_LINES);
		desc_op_tv.setText(open ? R.string.desc_shrink : R.string.desc_spread);
		desc_op_tv.setVisibility(View.VISIBLE);
	}
}
