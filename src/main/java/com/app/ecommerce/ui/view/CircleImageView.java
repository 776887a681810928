/*
 * Draws the view's drawable as a centre-cropped disc that fills the largest circle inside the
 * padding. onDraw turns the drawable into a bitmap, scales and centres it with a matrix on a
 * clamped BitmapShader, and paints one circle with that shader. When there is no usable bitmap or
 * no room to draw, the plain ImageView drawing is used instead.
 */
package com.app.ecommerce.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: draws its image centre-cropped into the largest circle that fits the view.
 */
public class CircleImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The drawable is converted to a bitmap on every draw. Drawables that are not bitmaps are
		// rendered into a new bitmap each time.
		Bitmap bitmap = getBitmap(getDrawable());
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// With no drawable, a drawable without intrinsic size, or zero content area, there is
		// nothing to shade, so the normal ImageView drawing runs.
		if (bitmap == null || width <= 0 || height <= 0) {
			super.onDraw(canvas);
			return;
		}
		// For a 200x100 content area with no padding, the radius is 50 and the centre is (100,
		// 50).
		float radius = Math.min(width, height) / 2f;
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;
		// centre crop: scale the bitmap so it covers the circle, centred on it
		float scale = 2 * radius / Math.min(bitmap.getWidth(), bitmap.getHeight());
		matrix.setScale(scale, scale);
		// Continuing with a 400x300 bitmap: scale = 100/300, about 0.333, so the bitmap becomes
		// about 133x100. Translating by (100-66.7, 50-50) places its middle at the centre, so the
		// shorter side exactly spans the circle's diameter.
		matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
		// CLAMP only matters at the bitmap's edge; the centre crop already makes the bitmap cover
		// the whole circle.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(cx, cy, radius, paint);
	}

	private static Bitmap getBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable with an intrinsic size is drawn at that size into a fresh ARGB_8888 bitmap.
		// One without an intrinsic size (for example a plain colour) yields null.
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		if (w <= 0 || h <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
