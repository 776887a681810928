/*
 * Screen for composing a feed post, built on CameraActivity so WriteFeedsWidget can ask for
 * images. The widget opens three pickers, each with a request code it supplies: GalleryActivity,
 * the system camera and AlbumActivity. Every result comes back to the widget through
 * onActivityResult. After a successful post, the activity sets result code 1 for its caller and
 * finishes. onResume and onDestroy are forwarded to the widget as updateUI and onDestroy.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.util.JuhuaUtils;
import com.app.photoselect.CameraActivity;
import com.app.photoselect.CropActivity;
import com.evrovel.writefeeds.IWriteFeedsWidgetView;
import com.evrovel.writefeeds.WriteFeedsWidget;

public class WriteFeedsActivity extends CameraActivity implements IWriteFeedsWidgetView {
	WriteFeedsWidget iview;
	protected  final int CAMERA_STYLE_DIALOG=1;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		
		iview=(WriteFeedsWidget)findViewById(R.id.widget_writefeed);
		iview.setWidgetView(this);
		iview.start();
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
	public void startRequestData() {
		JuhuaUtils.start(this,JuhuaDialog.class);
	}

	@Override
	public void requestDataFinish() {
		JuhuaUtils.end();
		
	}

	@Override
	public void requestDataFail(String error) {
		
	}

	@Override
	public void showsToast(String msg) {
		Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
		
	}

	
	
	@Override
	public void onfinish() {
		//关闭键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
	    // getCurrentFocus() returns null when no view has focus, in which case the keyboard is
	    // left as it is and finish() still runs.
	    android.view.View focus = getCurrentFocus();
	    if (focus != null) {
	    	imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    }
		
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toGallery(int code,int arg2) {
		Intent intent=new Intent(this,GalleryActivity.class);
		// position is sent as the String "1", but ID as an int. The receiving activity must read
		// each with the matching getter or it gets defaults.
		intent.putExtra("position", "1");
		intent.putExtra("ID", arg2);
		// The result arrives in onActivityResult below with requestCode equal to code, and that
		// method forwards it to the widget.
		startActivityForResult(intent,code);
	}

	@Override
	// 跳转摄像头
	public void toCarmea(int TAKE_PICTURE) {
		Intent openCameraIntent = new   Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without MediaStore.EXTRA_OUTPUT, the camera app returns only a small thumbnail bitmap in
		// the result's data extra.
		startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}

	@Override
	public void toAlbum(int ALBUM_PICTURE) {
		Intent intent=new Intent(this,AlbumActivity.class);
		startActivityForResult(intent,ALBUM_PICTURE);
	}


	@Override
	public void postSuccess() {
		Intent mIntent = new Intent();  
		Bundle mBundle = new Bundle();  
		mIntent.putExtras(mBundle);  
		// The empty Bundle carries nothing, so the caller learns of the successful post only from
		// result code 1, which equals Activity.RESULT_FIRST_USER.
		this.setResult(1, mIntent);   
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first, so CameraActivity sees each result before the widget does, and the
		// widget still receives every result.
		super.onActivityResult(requestCode, resultCode, data);
		iview.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The album that MainActivity's write menu opens answers MainActivity: its pick shows here.
		iview.updateUI();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The widget's onDestroy runs after the activity's own teardown.
		iview.onDestroy();
	}

	@Override
	public void takePicture(RequestDataCallback<String> requestDataCallback) {
		// This delegates to CameraActivity's overload with CropActivity and 1, and the String
		// outcome goes to requestDataCallback.
		takePicture(requestDataCallback, CropActivity.class,1);
		
	}
}
