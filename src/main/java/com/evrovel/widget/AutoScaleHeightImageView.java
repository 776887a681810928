package com.evrovel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按原图比例定高的图片: given the picture's own width and height, it takes the width its parent
 * allows and the height that keeps the picture's proportions (the picture's own width where the
 * parent sets no bound).
 */
public class AutoScaleHeightImageView extends ImageView {

	private int imageWidth;
	private int imageHeight;

	public AutoScaleHeightImageView(Context context) {
		super(context);
	}

	public AutoScaleHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The picture's own width, in pixels. */
	public void setWidth(int width) {
		imageWidth = width;
		requestLayout();
	}

	/** The picture's own height, in pixels. */
	public void setHeight(int height) {
		imageHeight = height;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Until both sizes are known, it measures as a plain ImageView.
		if (imageWidth <= 0 || imageHeight <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? imageWidth
				: MeasureSpec.getSize(widthMeasureSpec);
		// E.g. an 800x600 picture at width 400 gets height 300. The long product keeps large sizes
		// from overflowing int. The height spec is ignored.
		setMeasuredDimension(width, (int) ((long) width * imageHeight / imageWidth));
	}
}
