/*
 * Turns the album strings carried by a PhotoForm into a page list. getPhotos keeps whatever list
 * the form returns in the public albums field. getCount and getItem treat a null list as empty.
 */
package com.app.photo.user;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.ui.IView;

import java.util.List;

public class UserPhotoPresenter extends Presenter {
	public List<String> albums;
	private IUserPhotoView iview = null;

	public UserPhotoPresenter(IUserPhotoView iview) {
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
		albums = form.getAlbums();
		return albums;
	}

	public int getCount() {
		return albums == null ? 0 : albums.size();
	}

	public String getItem(int position) {

		// With 2 albums, position 1 gives the second entry and position 2 gives null.
		return albums != null && albums.size() > position ? albums.get(position) : null;
	}

	public void photoIndexChange(int position) {
		iview.photoIndexChanged(position
				, getCount());
	}
}
