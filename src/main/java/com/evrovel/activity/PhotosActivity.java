/*
 * Shows a swipeable photo pager through PhotoPagerWidget and acts as its callback view. The
 * PhotoForm passed at launch supplies the starting index and an owner nickname. photoIndexChanged
 * rewrites the window title on each page change from that cached form.
 */
package com.evrovel.activity;

import android.os.Bundle;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.app.photo.IPhotoWidgetView;
import com.app.photo.PhotoPagerWidget;
import com.app.photoselect.R;
import com.evrovel.cku.ToastUtil;

public class PhotosActivity extends BaseActivity implements IPhotoWidgetView{
	private PhotoPagerWidget photoWidget=null;
	/**
	 * Filled lazily by getPhotoForm or getDefaultIndex; photoIndexChanged reads the field
	 * directly, so it shows the nickname only after one of them has run.
	 */
	private PhotoForm form=null;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		photoWidget=(PhotoPagerWidget) findViewById(R.id.widget_photopage);
		photoWidget.setWidgetView(this);
		photoWidget.start();
	}
	public int getDefaultIndex() {
		// -1 is returned when the screen was launched without a PhotoForm.
		int defauldIndex=-1;
		form=getPhotoForm();
		if(form!=null)
		{
			defauldIndex=form.getCurrIndex();
		}
		return defauldIndex;
	}
	@Override
	public void photoIndexChanged(int index,int photoCount) {
		// The index is zero-based. For example, nickname "Tom" on index 2 of 5 gives "Tom (3/5)",
		// and with no form the title is just "3/5".
		StringBuffer buffer=new StringBuffer();
		if(form!=null)
		{
			buffer.append(form.getNickName());
			buffer.append(" (");
		}
		buffer.append(index+1);
		buffer.append("/");
		buffer.append(photoCount);
		if(form!=null)
		{
			buffer.append(")");
		}
		setTitle(buffer.toString());
	}
	@Override
	public PhotoForm getPhotoForm() {
		if(form==null){
			// The parameter is read only while form is null; a null parameter leaves it null, so
			// the next call reads it again.
			form=(PhotoForm) getParam();
		}
		return form;
	}
	@Override
	protected Presenter getPresenter() {
		return null;
	}
	@Override
	public void netUnable() {
		
	}
	@Override
	public void netUnablePrompt() {
		
	}

	@Override
	public void requestDataFinish() {
		JuhuaUtils.end();
	}

	@Override
	public void startRequestData() {
		JuhuaUtils.start(this, JuhuaDialog.class);
	}

	@Override
	public void requestDataFail(String error) {
		JuhuaUtils.end();
		// The imported R belongs to com.app.photoselect, so the app's own string is named through
		// its full package.
		ToastUtil.showShort(this, cn.evrovel.petapp.R.string.net_error);
	}
	@Override
	public void onFinish() {
		finish();
	}
}
