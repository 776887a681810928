/*
 * Image view for a square crop area, driven by a single Matrix in MATRIX scale mode. initMatrix
 * fits the picture so its shorter edge fills the square and centres it. Pinch and the scale
 * buttons go through zoom, which clamps the scale; drags move the matrix directly. After every
 * change, checkBounds shifts the image so it still covers the square. clip then draws the same
 * matrix into a bitmap the size of the square.
 */
package com.app.photoselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Description: [可缩放、拖动的图片，裁剪时从中间的方框（与ClipView相同）取图] <br>
 * 图片至少铺满方框：不能缩得比方框小，也不能拖出方框。
 */
public class ClipImageView extends ImageView {

	/** 最大放大倍数（相对于铺满方框的大小） */
	private static final float MAX_ZOOM = 4f;
	/** scaleBig/scaleSmall 每次的倍数 */
	private static final float STEP = 1.25f;

	/**
	 * Every change to the image's position goes through this matrix, then checkBounds, then
	 * setImageMatrix.
	 */
	private final Matrix matrix = new Matrix();
	private final float[] values = new float[9];
	private ScaleGestureDetector scaleDetector;
	/** 铺满方框时的缩放比例 */
	private float minScale = 1f;
	/**
	 * Stays false until there is a drawable and the view is wider than two borders; zoom, dragging
	 * and clip all wait on it.
	 */
	private boolean initialized = false;
	private float lastX, lastY;

	public ClipImageView(Context context) {
		this(context, null);
	}

	public ClipImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// MATRIX mode makes ImageView draw with setImageMatrix instead of its own fitting.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						zoom(detector.getScaleFactor(), detector.getFocusX(),
								detector.getFocusY());
						return true;
					}
				});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// 换图后重新铺满方框
		initialized = false;
		// Clearing the flag first makes a new picture fit again, discarding the old zoom and pan.
		initMatrix();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A size change refits the picture and drops the user's zoom and pan, since the square
		// moves with the view's size.
		if (changed) {
			initialized = false;
		}
		initMatrix();
	}

	/**
	 * 方框：左右各留 ClipView.BORDERDISTANCE，竖直居中的正方形
	 */
	private RectF getClipRect() {
		// The square's side is the width minus both borders, and it is centred vertically.
		float side = getWidth() - ClipView.BORDERDISTANCE * 2;
		float top = (getHeight() - side) / 2;
		return new RectF(ClipView.BORDERDISTANCE, top,
				ClipView.BORDERDISTANCE + side, top + side);
	}

	/** 图片在本View中的位置 */
	private RectF getImageRect() {
		Drawable d = getDrawable();
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(),
				d.getIntrinsicHeight());
		matrix.mapRect(rect);
		return rect;
	}

	private boolean hasImage() {
		Drawable d = getDrawable();
		return d != null && d.getIntrinsicWidth() > 0
				&& d.getIntrinsicHeight() > 0;
	}

	/** 缩放到短边铺满方框，居中显示 */
	private void initMatrix() {
		if (initialized || !hasImage() || getWidth() <= ClipView.BORDERDISTANCE * 2) {
			return;
		}
		Drawable d = getDrawable();
		float dw = d.getIntrinsicWidth();
		float dh = d.getIntrinsicHeight();
		float side = getClipRect().width();
		// Taking the larger ratio lets the shorter edge fill the square: a 1000x500 image with a
		// 600 side gives max(0.6, 1.2) = 1.2, so 1200x600 fills the height and overflows the
		// width.
		minScale = Math.max(side / dw, side / dh);
		matrix.reset();
		matrix.postScale(minScale, minScale);
		matrix.postTranslate((getWidth() - dw * minScale) / 2,
				(getHeight() - dh * minScale) / 2);
		setImageMatrix(matrix);
		initialized = true;
	}

	private float getScale() {
		matrix.getValues(values);
		// Reading only the X scale works because every postScale uses the same factor on both axes
		// and nothing rotates.
		return values[Matrix.MSCALE_X];
	}

	/** 以(px, py)为中心缩放，限制在 [铺满方框, MAX_ZOOM倍] 之间 */
	private void zoom(float factor, float px, float py) {
		if (!initialized) {
			return;
		}
		float scale = getScale();
		// For example, with minScale 1.2, scale 4.5 and factor 1.25, the target 5.625 is clamped
		// to 4.8, and factor becomes 4.8 / 4.5.
		float target = Math.max(minScale,
				Math.min(scale * factor, minScale * MAX_ZOOM));
		factor = target / scale;
		matrix.postScale(factor, factor, px, py);
		// Zooming around a point near an edge can pull that edge inside the square, which
		// checkBounds corrects.
		checkBounds();
		setImageMatrix(matrix);
	}

	/** 不让图片的边进入方框内 */
	private void checkBounds() {
		RectF img = getImageRect();
		RectF clip = getClipRect();
		float dx = 0, dy = 0;
		// The scale never drops below minScale, so the image is never smaller than the square, and
		// only one side per axis can be inside it.
		if (img.left > clip.left) {
			dx = clip.left - img.left;
		} else if (img.right < clip.right) {
			dx = clip.right - img.right;
		}
		if (img.top > clip.top) {
			dy = clip.top - img.top;
		} else if (img.bottom < clip.bottom) {
			dy = clip.bottom - img.bottom;
		}
		matrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Until the picture is fitted, touches get the plain ImageView handling.
		if (!initialized) {
			return super.onTouchEvent(event);
		}
		// The scale detector sees every event, so it can track pinches that begin at any point.
		scaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// 双指缩放时不让父控件（如ViewPager）拦截
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP: {
			// 以仍按着的手指为拖动起点
			int up = event.getActionIndex();
			// With the lifted finger's index known, the other of the first two pointers becomes
			// the drag anchor, so the image does not jump.
			int keep = up == 0 ? 1 : 0;
			lastX = event.getX(keep);
			lastY = event.getY(keep);
			break;
		}
		case MotionEvent.ACTION_MOVE:
			// Panning needs exactly one finger and no pinch in progress, so a pinch does not also
			// drag.
			if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
				float x = event.getX();
				float y = event.getY();
				matrix.postTranslate(x - lastX, y - lastY);
				checkBounds();
				setImageMatrix(matrix);
				lastX = x;
				lastY = y;
			}
			break;
		default:
			break;
		}
		// Returning true keeps the later events of the gesture coming to this view.
		return true;
	}

	/** 图片横向还能拖动时，ViewPager不翻页 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (!initialized) {
			return false;
		}
		RectF img = getImageRect();
		RectF clip = getClipRect();
		if (direction > 0) {
			// The half-pixel margin absorbs float rounding left after checkBounds has aligned the
			// edges.
			return img.right > clip.right + 0.5f;
		}
		return img.left < clip.left - 0.5f;
	}

	/** 放大 */
	public void scaleBig() {
		zoom(STEP, getWidth() / 2f, getHeight() / 2f);
	}

	/** 缩小 */
	public void scaleSmall() {
		zoom(1 / STEP, getWidth() / 2f, getHeight() / 2f);
	}

	/**
	 * 取方框内的图像
	 * 
	 * @return 方框大小（像素）的正方形图片；没有图片或尚未布局时返回null
	 */
	public Bitmap clip() {
		if (!initialized) {
			return null;
		}
		RectF clip = getClipRect();
		// The result is in on-screen view pixels, not the source image's pixels.
		int side = Math.round(clip.width());
		Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// White fills any transparent parts of the picture.
		canvas.drawColor(0xffffffff);
		// Shifting by the square's corner and then applying the matrix draws the picture exactly
		// as it sits under the square.
		canvas.translate(-clip.left, -clip.top);
		canvas.concat(matrix);
		getDrawable().draw(canvas);
		return bitmap;
	}
}
