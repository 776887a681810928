/*
 * Hosts a PetEditWidget on top of CameraActivity, so the widget can ask for a photo that passes
 * through CropActivity. onCreateContent wires and starts the widget, and onStart, onResume and
 * onDestroy are then forwarded to it. In the other direction it calls back through
 * IPetEditWidgetView for loading state, toasts, opening the type picker and closing the screen.
 * Its input is the PetEditFrom held by getParam.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.form.PetEditFrom;
import com.app.ecommerce.util.JuhuaUtils;
import com.app.photoselect.CameraActivity;
import com.app.photoselect.CropActivity;
import com.evrovel.petedit.IPetEditWidgetView;
import com.evrovel.petedit.PetEditWidget;

public class PetEditActivity extends CameraActivity implements IPetEditWidgetView {
	private PetEditWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		 super.onCreateContent(savedInstanceState);
         iview = (PetEditWidget) findViewById(R.id.widget_petedit);
         iview.setWidgetView(this);
         iview.start();
	}
	@Override
	public void netUnable() {
		
	}
	@Override
	protected void onDestroy() {
		// super runs first here and the widget is released after it, the same order that onStart
		// and onResume below use.
		super.onDestroy();
		iview.onDestroy();
	}
	@Override
	public void netUnablePrompt() {
		
	}
	@Override
	public void startRequestData() {
		JuhuaUtils.start(this,JuhuaDialog.class);
	}
	@Override
	public void requestDataFinish() {
		JuhuaUtils.end();
	}
	@Override
	public void requestDataFail(String msg) {
		// Only closes the loading dialog: msg is dropped and no toast is shown.
		JuhuaUtils.end();
	}
	@Override
	public void onFinish() {
		finish();
	}
	@Override
	public Activity getActivity() {
		return this;
	}
	@Override
	protected Presenter getPresenter() {
		return null;
	}
	@Override
	public void toPetType() {
		// Opens PetEditTypeActivity with no navigation param.
		goTo(PetEditTypeActivity.class,null);
	}
	@Override
	protected void onResume() {
		super.onResume();
		iview.onResume();
	}
	@Override
	protected void onStart() {
		super.onStart();
		iview.onStart();
	}
	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void takePicture(RequestDataCallback<String> callback) {
		// Delegates to the inherited three-argument takePicture with CropActivity as the crop
		// step. The callback receives a String result.
		takePicture(callback,CropActivity.class,1);
	}
	@Override
	public PetEditFrom getForm() {
		// A param of another type makes this cast throw ClassCastException.
		return (PetEditFrom) getParam();
	}
}
