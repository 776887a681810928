/*
 * Full-screen pager over the shared selection list. Pages and titles read
 * SelectPhotoBtimp.tempSelectBitmap live, so each delete changes the list in place and then
 * redraws the pager. location follows the page listener and is the index that deleteShown removes.
 * Back, the done button, the system back key and deleting the last photo all go through
 * finishWithResult.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ecommerce.util.SelectPhotoBtimp;
import com.app.photoselect.R;

import selectphoto.PublicWay;

/**
 * 浏览已选图片: pages through the photos in SelectPhotoBtimp.tempSelectBitmap, starting at the
 * one whose index the "ID" extra gives. "删除" takes the shown photo out of the selection and tells
 * the album grid to redraw ("data.broadcast.action"); the screen closes when none is left. It
 * always closes with a result, so the screen that opened it redraws its photos.
 */
public class GalleryActivity extends Activity {

	private ViewPager pager;
	private TextView txt_top_center;
	private Button btn_ok_gallery;
	private GalleryAdapter adapter;
	private int location = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		PublicWay.activityList.add(this);
		// The top bar views come from the com.ecommerce resources, while the layout, pager and
		// done button come from this package's R.
		ImageButton back = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		TextView delete = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		btn_ok_gallery = (Button) findViewById(R.id.btn_ok_gallery);
		pager = (ViewPager) findViewById(R.id.viewpagerfixed_gallery);
		back.setVisibility(View.VISIBLE);
		delete.setText("删除");
		delete.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult();
			}
		});
		btn_ok_gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult();
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteShown();
			}
		});
		adapter = new GalleryAdapter();
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				location = position;
				showTitle();
			}
		});
		int id = getIntent().getIntExtra("ID", 0);
		// Page 0 is already the default, so only an ID from 1 to size-1 moves the pager; any other
		// value stays on the first photo.
		if (id > 0 && id < SelectPhotoBtimp.tempSelectBitmap.size()) {
			location = id;
			pager.setCurrentItem(id, false);
		}
		showTitle();
	}

	private void showTitle() {
		int size = SelectPhotoBtimp.tempSelectBitmap.size();
		// The third of five photos shows as "3/5".
		txt_top_center.setText((location + 1) + "/" + size);
		// The done button shows how many photos are picked out of the PublicWay.num limit.
		btn_ok_gallery.setText("完成(" + size + "/" + PublicWay.num + ")");
	}

	private void deleteShown() {
		if (SelectPhotoBtimp.tempSelectBitmap.isEmpty()) {
			return;
		}
		// This is removal by index, so location must still be a valid page here.
		SelectPhotoBtimp.tempSelectBitmap.remove(location);
		sendBroadcast(new Intent("data.broadcast.action"));
		if (SelectPhotoBtimp.tempSelectBitmap.isEmpty()) {
			finishWithResult();
			return;
		}
		// Deleting the last page moves back one: location 4 with five photos becomes 3 once four
		// remain.
		location = Math.min(location, SelectPhotoBtimp.tempSelectBitmap.size() - 1);
		adapter.notifyDataSetChanged();
		pager.setCurrentItem(location, false);
		showTitle();
	}

	private void finishWithResult() {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	public void onBackPressed() {
		// Even the system back key closes with RESULT_OK.
		finishWithResult();
	}

	private class GalleryAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return SelectPhotoBtimp.tempSelectBitmap.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(GalleryActivity.this);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Each page takes its bitmap from the shared list at the moment the page is created.
			image.setImageBitmap(SelectPhotoBtimp.tempSelectBitmap.get(position).getBitmap());
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged rebuild every page, so after a delete no
			// page keeps showing a removed photo.
			return POSITION_NONE;
		}
	}
}
