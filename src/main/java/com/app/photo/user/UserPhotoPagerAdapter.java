/*
 * Pager adapter that gives each album string from UserPhotoPresenter its own page. Each page
 * inflates an item layout and is filled asynchronously by the shared ImageLoader. A listener built
 * once in the constructor uses the progress bar stored as each image view's tag: it is shown when
 * loading starts, and hidden when loading ends, with a toast naming the cause if it failed. The
 * count is read from the presenter on every call, so albums must be loaded before pages are
 * requested.
 */
package com.app.photo.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.photoselect.ClipImageView;
import com.app.photoselect.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class UserPhotoPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater = null;
	private ImageLoader imageLoader = null;
	private DisplayImageOptions options;
	private UserPhotoPresenter photoPresenter = null;
	private Context ctx = null;

	public UserPhotoPagerAdapter(Context ctx, UserPhotoPresenter photoPresenter) {

		inflater = LayoutInflater.from(ctx);

		imageLoader = ImageLoader.getInstance();
		// Every page shares these options: an error drawable for empty or failed URIs, disk
		// caching, exact scaling, RGB_565 bitmaps at two bytes per pixel, and EXIF rotation
		// applied.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.img_loading_error)
				.showImageOnFail(R.drawable.img_loading_error)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.build();

		this.ctx = ctx;
		this.photoPresenter = photoPresenter;

		// The loadingListener field initializer has already run, so the listener built here stays
		// in place for every later page.
		initListener();
	}

	@Override
	public int getCount() {

		return photoPresenter.getCount();
	}

	public void dataChange() {
		notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View imageLayout = inflater.inflate(R.layout.photo_pager_item, view,
				false);

		// getItem returns null for a position at or beyond the album count, so such a page stays
		// blank and no load is started.
		final String album = photoPresenter.getItem(position);

		if (album != null) {
			 ClipImageView imageView = (ClipImageView)imageLayout.findViewById(R.id.img_widget_photo_page);
			ProgressBar pgbLoading = (ProgressBar) imageLayout.findViewById(R.id.pgb_widget_photo_loading);
			// Storing the progress bar as the tag lets the single listener find the right bar from
			// the view it receives.
			imageView.setTag(pgbLoading);
			imageLoader.displayImage(photoPresenter.getItem(position),
					imageView, options, loadingListener);
		}

		view.addView(imageLayout, 0);

		// The layout itself serves as the page object that isViewFromObject compares and
		// destroyItem removes.
		return imageLayout;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE for every page forces a full rebuild after dataChange, so pages always
		// reflect the current album list.
		return POSITION_NONE;
	}

	private SimpleImageLoadingListener loadingListener = null;

	private void initListener() {
		if (loadingListener == null) {
			loadingListener = new SimpleImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					((View) view.getTag()).setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {

					String message = null;
					// Any failure type not listed leaves message null.
					switch (failReason.getType()) {
					case IO_ERROR:
						message = "Input/Output error";
						break;
					case DECODING_ERROR:
						message = "Image can't be decoded";
						break;
					case NETWORK_DENIED:
						message = "Downloads are denied";
						break;
					case OUT_OF_MEMORY:
						message = "Out Of Memory error";
						break;
					case UNKNOWN:
						message = "Unknown error";
						break;
					default:
						break;
					}

					Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
					((View) view.getTag()).setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					Object obj = view.getTag();
					if (obj != null) {

						((View) obj).setVisibility(View.GONE);
					}
				}
			};
		}
	}
}
