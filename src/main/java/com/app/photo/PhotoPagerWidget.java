/*
 * Photo pager widget that links a host view to PhotoPresenter. onCreateContent loads the layout
 * and sets up tap detection. getPresenter lazily builds the presenter, which onAfterCreate then
 * needs to load the image list, attach the adapter and jump to the form's start index. Network and
 * request callbacks, index changes and form lookups are all passed to the host given to
 * setWidgetView, which must be set before any of them runs.
 */
package com.app.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.photoselect.R;

public class PhotoPagerWidget extends BaseWidget implements IPhotoView {

	private ViewPager viewPager = null;
	private PhotoPresenter presenter = null;
	private IPhotoWidgetView iview = null;
	private PhotoPagerAdapter adapter = null;
	private PhotoForm form = null;
	private GestureDetector tapDetector = null;

	public PhotoPagerWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoPagerWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PhotoPagerWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.photo_pager_widget);
		this.viewPager = (ViewPager) findViewById(R.id.vp_wdiget_photo_page);

		// A click on the pager, including one raised by the tap detector, asks the host to finish.
		viewPager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				iview.onFinish();
			}
		});

		// A single tap confirmed by the detector becomes a click on the pager.
		tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return viewPager.performClick();
			}
		});

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to the detector before normal dispatch, so taps are seen even when the
		// pages consume the events; the detector's result does not change the return value.
		if (tapDetector != null) {
			tapDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IPhotoWidgetView) iview;

	}

	@Override
	protected void onAfterCreate() {
		form = getPhotoForm();
		// The list must be loaded before the adapter is built, since the adapter reads the count
		// from the presenter.
		presenter.getPhotos(form);

		adapter = new PhotoPagerAdapter(getContext(), presenter);
		viewPager.setAdapter(adapter);
		adapter.dataChange();

		int index = form.getCurrIndex();
		// An index outside 0..count-1, for example -1, or 5 when there are 5 photos, leaves the
		// pager on page 0 and reports 0 to the host.
		if (index > -1 && index < adapter.getCount()) {
			viewPager.setCurrentItem(index);
			photoIndexChanged(index
					, presenter.getCount());
		} else {
			photoIndexChanged(0
					, presenter.getCount());
		}
	}

	@Override
	protected void addViewAction() {
		// Each page selection sends the host the new index and the current total.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int index) {
				iview.photoIndexChanged(index
						, presenter.getCount());
			}
		});
	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new PhotoPresenter(this);
		}
		return presenter;
	}

	@Override
	public void netUnable() {
		iview.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		iview.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
	}

	@Override
	public void photoIndexChanged(int index, int total) {
		iview.photoIndexChanged(index, total);
	}

	@Override
	public PhotoForm getPhotoForm() {
		return iview.getPhotoForm();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		removeAllViews();
	}

	@Override
	public void onFinish() {
	}
}
