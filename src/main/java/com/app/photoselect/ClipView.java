/*
 * Draws a translucent dark mask over the whole view and leaves a centered square hole uncovered,
 * then outlines that hole with four lines. The square's side is the view width minus
 * BORDERDISTANCE on each side, and it is centered vertically.
 */
package com.app.photoselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description: [裁剪层] <br>
 */
public class ClipView extends View {

	private Paint mPaint;
	/**
	 * Horizontal inset in pixels of the square from each side, so a 720-pixel-wide view gets a
	 * 620-pixel square.
	 */
	public static final int BORDERDISTANCE = 50;

	public ClipView(Context context) {
		this(context, null);
	}

	public ClipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		// 横向的距离
		int sectionWidth = (viewWidth - BORDERDISTANCE * 2);
		// 纵向的距离
		int sectionHeight = sectionWidth;
		// Black with alpha 0xaa; this one paint serves both the four mask rectangles and the
		// outline lines below.
		mPaint.setColor(0xaa000000);
		// 上区域
		canvas.drawRect(0, 0, viewWidth, (viewHeight - sectionHeight) / 2,
				mPaint);
		// 下区域
		canvas.drawRect(0, (viewHeight + sectionHeight) / 2, viewWidth,
				viewHeight, mPaint);
		// 左区域
		canvas.drawRect(0, (viewHeight - sectionHeight) / 2, BORDERDISTANCE,
				(viewHeight + sectionHeight) / 2, mPaint);
		// 右区域
		canvas.drawRect(sectionWidth + BORDERDISTANCE,
				(viewHeight - sectionHeight) / 2, viewWidth,
				(viewHeight + sectionHeight) / 2, mPaint);

		// The four lines trace the hole's edges; for a 720x1280 view the square spans x 50..670
		// and y 330..950, since (1280 - 620) / 2 = 330 and (1280 + 620) / 2 = 950.
		canvas.drawLine(BORDERDISTANCE, (viewHeight - sectionHeight) / 2,
				viewWidth - BORDERDISTANCE, (viewHeight - sectionHeight) / 2,
				mPaint);
		canvas.drawLine(BORDERDISTANCE, (viewHeight + sectionHeight) / 2,
				viewWidth - BORDERDISTANCE, (viewHeight + sectionHeight) / 2,
				mPaint);
		canvas.drawLine(BORDERDISTANCE, (viewHeight - sectionHeight) / 2,
				BORDERDISTANCE, (viewHeight + sectionHeight) / 2, mPaint);
		canvas.drawLine(viewWidth - BORDERDISTANCE,
				(viewHeight - sectionHeight) / 2, viewWidth - BORDERDISTANCE,
				(viewHeight + sectionHeight) / 2, mPaint);

	}

}
