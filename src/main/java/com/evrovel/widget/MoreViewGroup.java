/*
 * A settings-style row with a left label, a right label and a trailing arrow image. The
 * constructor copies text, colour, size and show flags for both labels from the MoreView styleable
 * into fields. init then builds the three children from those fields and adds them in that order.
 * After that the fields are not read again, and the setters and getters act directly on the child
 * views.
 */
package com.evrovel.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

/**
 *  带往右的一个按钮的自定义view
 */
public class MoreViewGroup extends LinearLayout {

	private TextView mLeftTv,mRightTv;
	private ImageView mRightIv;
	private int mLeftTextColor,mRightTextColor;
	private float mLeftTextSize,mRightTextSize;
	private String mLeftText,mRightText;
	private boolean mRightImageShow,mLeftTextShow,mRightTextShow;
	
	public MoreViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray t = context.obtainStyledAttributes(attrs,R.styleable.MoreView,0,0);
		try {
			// indices into R.styleable.MoreView
			mLeftTextColor = t.getColor(3, 0xFF272636);
			mLeftTextShow = t.getBoolean(4, true);
			// When the attribute is absent, a default of 16sp is used; sizes are held in pixels
			// and passed to setTextSize as pixels.
			mLeftTextSize = t.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
			// Null when the attribute is not set.
			mLeftText = t.getString(5);
			
			mRightTextColor = t.getColor(7, 0xFF272636);
			mRightTextShow = t.getBoolean(8, true);
			mRightTextSize = t.getDimension(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
			mRightText = t.getString(9);
		} finally {
			// Recycled in finally so the TypedArray is released even if a read throws. Every value
			// was already copied into fields, so init does not need it.
			t.recycle();
		}
		init();
	}
	
	private void init(){

		mLeftTv= new TextView(getContext());
		mLeftTv.setText(mLeftText);
		mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize);
		mLeftTv.setTextColor(mLeftTextColor);
		// INVISIBLE rather than GONE, so a hidden label still takes up its space and the other
		// children keep their positions.
		mLeftTv.setVisibility(mLeftTextShow?View.VISIBLE:View.INVISIBLE);
		// The left label has weight 16 and the other two children have none, so it takes all
		// leftover space along the layout's axis and pushes the right label and arrow to the far
		// end.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,16);
		addView(mLeftTv,lp);
		
		mRightTv= new TextView(getContext());
		mRightTv.setText(mRightText);
		mRightTv.setTextColor(mRightTextColor);
		mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
		// The 18dp right padding keeps the right label away from the arrow image.
		mRightTv.setPadding(0, 0, dp2px(getContext(),18), 0);
		mRightTv.setVisibility(mRightTextShow?View.VISIBLE:View.INVISIBLE);
		addView(mRightTv);
		
		mRightIv = new ImageView(getContext());
		// The arrow is set as the image's background, not its source, which is why the
		// setmvgBackground* methods below replace the arrow.
		mRightIv.setBackgroundResource(com.ecommerce.R.drawable.img_right_more);
		addView(mRightIv);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	
	/**
	 * Rounds to the nearest pixel: 18dp at density 1.75 gives 31.5 + 0.5, which truncates to 32.
	 */
	public int dp2px(Context context,float dp){
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp*density+0.5f);
	}
	
	/**
	 * 设置右侧往右按钮的背景
	 * 
	 * @param background
	 */
	@TargetApi(16)
	public void setmvgBackground(Drawable background){
		// View.setBackground exists only from API 16 on; setmvgBackgroundDrawable uses the older
		// call instead.
		mRightIv.setBackground(background);
	}

	public void setmvgBackgroundColor(int color){
		mRightIv.setBackgroundColor(color);
	}

	public void setmvgBackgroundResource(int resid){
		mRightIv.setBackgroundResource(resid);
	}

	public void setmvgBackgroundDrawable(Drawable background){
		mRightIv.setBackgroundDrawable(background);
	}

	/**
	 * 设置View左侧字符串
	 * @param text
	 */
	public void setLeftText(final CharSequence text) {
		mLeftTv.setText(text);
	}
	
	public void setRightText(CharSequence text){
		mRightTv.setText(text);
	}

	/**
	 * 获取右侧的文字内容
	 * @return
	 */
	public String getRightText(){
		// Trimmed, so a label of only spaces comes back as an empty string.
		return mRightTv.getText().toString().trim();
	}

	public void setRightImagViewVisible(int visible){
		mRightIv.setVisibility(visible);
	}

	public TextView getRightTv() {
		return mRightTv;
	}
}
