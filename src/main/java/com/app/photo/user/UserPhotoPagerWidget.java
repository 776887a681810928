/*
 * Pager widget showing the album images carried by the host's PhotoForm. getPresenter lazily
 * creates UserPhotoPresenter. onAfterCreate relies on it to load the albums, attach the adapter
 * and move to the form's start index. Network and request callbacks, index changes and form
 * lookups go to the host set through setWidgetView, which has to be set before any of them fires.
 */
package com.app.photo.user;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.photoselect.R;

public class UserPhotoPagerWidget extends BaseWidget implements IUserPhotoView {

	private ViewPager viewPager = null;
	private UserPhotoPresenter presenter = null;
	private IUserPhotoWidgetView iview = null;
	private UserPhotoPagerAdapter adapter = null;
	private PhotoForm form = null;

	public UserPhotoPagerWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserPhotoPagerWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserPhotoPagerWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.photo_pager_widget);
		this.viewPager = (ViewPager) findViewById(R.id.vp_wdiget_photo_page);

	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IUserPhotoWidgetView) iview;

	}

	@Override
	protected void onAfterCreate() {
		form = getPhotoForm();
		// The albums must be loaded before the adapter exists, because its count comes straight
		// from the presenter.
		presenter.getPhotos(form);

		adapter = new UserPhotoPagerAdapter(getContext(), presenter);
		viewPager.setAdapter(adapter);
		adapter.dataChange();

		int index = form.getCurrIndex();
		// A start index outside 0..count-1, such as 4 with 4 albums, keeps page 0 and reports 0.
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
		// Each selected page reports its index and the current album total to the host.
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
			presenter = new UserPhotoPresenter(this);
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
}
