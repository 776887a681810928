/*
 * Displays and loads images through the Universal Image Loader singleton, with one controller per
 * placeholder drawable. The static getters cache those controllers. Every display call builds its
 * options from the controller's drawable plus the caller's disk-cache and square-crop choices, and
 * reports the outcome through a RequestDataCallback. blur works apart from the loader, averaging
 * pixels in two one-dimensional passes.
 */
package com.app.ecommerce.controller.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.app.ecommerce.controller.IImageController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.util.HashMap;

/**
 * Image loading over Universal Image Loader (configured by RuntimeData.init). One instance per
 * default drawable: that drawable shows while loading and when a load fails (0 or -1: none).
 */
public class ImageControllerImpl implements IImageController {

	private static ImageControllerImpl _instance = null;
	/**
	 * Keyed by drawable id. getInstance() keeps its own instance outside this map, so
	 * getInstance(0) returns a different object that behaves the same.
	 */
	private static HashMap<Integer, ImageControllerImpl> withDefault = new HashMap<Integer, ImageControllerImpl>();

	/** The placeholder drawable; 0 or -1 (ImagePresenter's "none") for none. */
	private final int defaultRes;

	/** Crops a bitmap to its centred square. */
	private static final BitmapProcessor SQUARE = new BitmapProcessor() {
		@Override
		public Bitmap process(Bitmap bitmap) {
			// Takes the centred square of the shorter side: for a 400×300 bitmap, side is 300 and
			// the crop starts at x 50, y 0.
			int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
			return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
					(bitmap.getHeight() - side) / 2, side, side);
		}
	};

	private ImageControllerImpl(int defaultRes) {
		this.defaultRes = defaultRes;
	}

	public static ImageControllerImpl getInstance() {
		if (_instance == null) {
			_instance = new ImageControllerImpl(0);
		}
		return _instance;
	}

	public static ImageControllerImpl getInstance(int defaultRes) {
		ImageControllerImpl instance = withDefault.get(defaultRes);
		if (instance == null) {
			instance = new ImageControllerImpl(defaultRes);
			withDefault.put(defaultRes, instance);
		}
		return instance;
	}

	/**
	 * RuntimeData.init configures the loader; this falls back to the default configuration when
	 * it has not.
	 */
	public void init(Context context) {
		// Checked first so that a configuration set up earlier stays in place.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
	}

	private DisplayImageOptions.Builder options(boolean isDiskCache) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(isDiskCache);
		// Only positive ids are set as the loading, empty-URI and failure images, so both 0 and -1
		// leave those unset.
		if (defaultRes > 0) {
			builder.showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes)
					.showImageOnFail(defaultRes);
		}
		return builder;
	}

	/** Reports true to the callback when the image is shown, false when it fails or is cancelled. */
	private static SimpleImageLoadingListener listener(final RequestDataCallback<Boolean> callback) {
		// A null callback is allowed and simply skipped. A cancelled load is reported as false,
		// the same as a failure.
		return new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (callback != null)
					callback.dataCallback(true);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				if (callback != null)
					callback.dataCallback(false);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				if (callback != null)
					callback.dataCallback(false);
			}
		};
	}

	@Override
	public void displayImage(String url, ImageView imageView, boolean isDiskCache,
			RequestDataCallback<Boolean> callback, boolean isaddSquare) {
		DisplayImageOptions.Builder builder = options(isDiskCache);
		if (isaddSquare) {
			// The crop runs as a pre-processor on the decoded bitmap, before it is displayed.
			builder.preProcessor(SQUARE);
		}
		ImageLoader().displayImage(url, imageView, builder.build(), listener(callback));
	}

	@Override
	public void displayImage(String url, ImageView imageView, boolean isDiskCache,
			RequestDataCallback<Boolean> callback) {
		displayImage(url, imageView, isDiskCache, callback, false);
	}

	@Override
	public void displayImage(String url, ImageView imageView, boolean isDiskCache, boolean isAddSquare) {
		displayImage(url, imageView, isDiskCache, null, isAddSquare);
	}

	@Override
	public void displayImageRound(String localUrl, ImageView imageView, int cornerRadiusPixels,
			RequestDataCallback<Boolean> callback) {
		// Always caches on disk. The rounding comes from the displayer, so it applies to what is
		// drawn into the view.
		DisplayImageOptions options = options(true)
				.displayer(new RoundedBitmapDisplayer(cornerRadiusPixels)).build();
		ImageLoader().displayImage(localUrl, imageView, options, listener(callback));
	}

	@Override
	public ImageLoader ImageLoader() {
		return ImageLoader.getInstance();
	}

	@Override
	public Bitmap loadBitmap(String url) {
		// Synchronous: blocks the calling thread until the loader returns.
		return ImageLoader().loadImageSync(url, options(true).build());
	}

	@Override
	public void loadBitmap(String url, RequestDataCallback<Bitmap> callback) {
		loadBitmap(url, options(true).build(), callback);
	}

	@Override
	public void loadBitmap(String url, DisplayImageOptions options,
			final RequestDataCallback<Bitmap> callback) {
		// The callback is not null-checked here. A cancelled load never calls it, because only
		// complete and failed are overridden.
		ImageLoader().loadImage(url, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				callback.dataCallback(loadedImage);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				callback.dataCallback(null);
			}
		});
	}

	/**
	 * Box blur, run horizontally then vertically, over a copy of the bitmap.
	 */
	@Override
	public Bitmap blur(Context context, Bitmap bitmap, int radius) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// A radius of 0 or less skips both passes, so the result is an unblurred ARGB_8888 copy.
		if (radius > 0) {
			pixels = blurPass(pixels, w, h, radius, 1, w);
			// The second pass treats columns as lines: h pixels each, w apart in the array, with
			// columns starting one pixel apart.
			pixels = blurPass(pixels, h, w, radius, w, 1);
		}
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, w, 0, 0, w, h);
		return out;
	}

	/**
	 * Averages each pixel with its neighbours within radius along one direction: len pixels per
	 * line, lines lines, step apart within a line and lineStep apart between lines.
	 */
	private static int[] blurPass(int[] in, int len, int lines, int radius, int step, int lineStep) {
		int[] out = new int[in.length];
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at both ends, so edge pixels average fewer neighbours:
				// with radius 2, i = 0 uses k 0 to 2 and n is 3.
				for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
					int c = in[base + k * step];
					// Unsigned shift for alpha, so a value above 127 does not come back negative.
					// The other channels are masked to 8 bits.
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				// Integer division truncates each mean: red values 10 and 11 give 10. Each mean is
				// at most 255, so the channels do not overlap when packed.
				out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
		return out;
	}
}
