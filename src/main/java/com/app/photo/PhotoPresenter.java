/*
 * Keeps the image strings for the photo pager. getPhotos fetches them from the app controller's
 * temporary data under the form's uid. getCount and getItem then treat a missing list as empty.
 */
package com.app.photo;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.ui.IView;

import java.util.List;

public class PhotoPresenter extends Presenter {
	private List<String> photos = null;
	private IPhotoView iview = null;

	public PhotoPresenter(IPhotoView iview) {
		this.iview = iview;
	}

	@Override
	public IView getIView() {
		return iview;
	}

	@Override
	public void onCreate(Context arg0) {

	}

	@Override
	public void onDestroy() {

	}

	public List<String> getPhotos(PhotoForm form) {
		photos = (List<String>) getAppController().getTempData(form.getUid(),
				true);
		return photos;
	}

	public int getCount() {
		return photos == null ? 0 : photos.size();
	}

	public String getItem(int position) {

		// With 3 photos, position 2 gives the last entry and position 3 gives null.
		return photos != null && photos.size() > position ? photos.get(position) : null;
	}

	public void photoIndexChange(int position) {
		iview.photoIndexChanged(position
				, getCount());
	}
}
