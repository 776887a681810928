/*
 * A search bar view that inflates its own layout and wires up a text field and a category label.
 * Pressing the keyboard's search action passes the field's text to the registered
 * TwoSearchViewListener and hides the soft keyboard. Tapping the label opens a dropdown popup
 * under the tag image with three buttons. Choosing one closes the popup and writes that category's
 * name into the label; only the label changes, and onSearch receives just the typed text. All
 * clicks, from the label and from the popup buttons, go through the single onClick switch.
 */
package com.evrovel.twosearch;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.evrovel.utils.AndroidUserTools;

public class TwoSerachView extends LinearLayout implements
		View.OnClickListener, TextWatcher {

	private EditText mEdtext;
	private TextView mtextCancle;
	private Context mContext;
	private TextView textSOUBg;
	private TwoSearchViewListener mListener;
	private boolean isHiden = true;
	private ImageView mImg_Tag;
	private PopupWindow popupWindow;
	private Button mTextShaJ;
	private Button mTextCCHOw;
	private Button mBtn_PEI;

	/**
	 * The two-argument constructor is the one Android uses when this view is inflated from an XML
	 * layout.
	 */
	public TwoSerachView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		// The layout is inflated with this view as its parent, so the views found in initViews are
		// its children.
		LayoutInflater.from(context).inflate(
				R.layout.include_twowidget_searchtop, this);
		initViews();
	}

	public void setSearchViewListener(TwoSearchViewListener listener) {
		mListener = listener;
	}

	private void initViews() {
		mEdtext = (EditText) findViewById(R.id.search_autotextvew);
		textSOUBg = (TextView) findViewById(R.id.seach_cancle);
		mImg_Tag = (ImageView) findViewById(R.id.img_tag);
		// The label is the view that opens the category popup; see the seach_cancle case in
		// onClick.
		textSOUBg.setOnClickListener(this);
		mEdtext.addTextChangedListener(this);
		// Clicks on the text field also reach onClick, where no case matches them and nothing
		// happens.
		mEdtext.setOnClickListener(this);
		mEdtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {

				if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
					notifyStartSearching(mEdtext.getText().toString());
				}
				// Returning true for every action, not only search, marks each editor action as
				// handled.
				return true;
			}
		});
	}

	/**
	 * 通知
	 * 
	 * @param text
	 */
	private void notifyStartSearching(String text) {
		// The listener is optional; the keyboard is hidden either way.
		if (mListener != null) {
			mListener.onSearch(mEdtext.getText().toString());
		}
		//隐藏软键盘
		AndroidUserTools.hideKeyBoard(mContext);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_chongwu:
			// The buttons exist only once the popup has been created, so in practice the popup is
			// set when these cases run.
			if (popupWindow != null)
				popupWindow.dismiss();
			textSOUBg.setText("宠物");
			break;
		case R.id.search_shangjia:
			if (popupWindow != null)
				popupWindow.dismiss();
			textSOUBg.setText("商家");
			break;
		case R.id.search_peizhong:
			if (popupWindow != null)
				popupWindow.dismiss();
			textSOUBg.setText("配种");
			break;

		case R.id.seach_cancle:
			// Each tap builds a new popup and replaces the stored reference, so the button cases
			// dismiss the most recent one.
			createPUPWindow();
			break;
		default:
			break;
		}

	}

	private void createPUPWindow() {
		View contentView = View.inflate(getContext(), R.layout.am_pop, null);
		// The final true makes the popup focusable, so it takes input while it is shown.
		popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		// Returning false lets every touch go on to the popup's normal handling.
		popupWindow.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.pulldown_bg));
		popupWindow.showAsDropDown(mImg_Tag);
		// The buttons are looked up in the popup's own content view, and their clicks go back to
		// this view's onClick.
		mTextShaJ = (Button) contentView.findViewById(R.id.search_shangjia);
		mTextCCHOw = (Button) contentView.findViewById(R.id.search_chongwu);
		mBtn_PEI = (Button) contentView.findViewById(R.id.search_peizhong);
		mBtn_PEI.setOnClickListener(this);
		mTextShaJ.setOnClickListener(this);
		mTextCCHOw.setOnClickListener(this);

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// isHiden goes from true to false on the first edit and then stays false.
		if (isHiden) {
			isHiden = !isHiden;
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public interface TwoSearchViewListener {
		/**
		 * 搜索回调接口
		 * 
		 * @param text
		 */
		void onSearch(String text);
	}

	/**
	 * Setting text this way also fires the TextWatcher callbacks above, though it does not start a
	 * search.
	 */
	public void setEditText(String str) {
		mEdtext.setText(str);
	}
}
