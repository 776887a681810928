/*
 * Lets the user pick up to PublicWay.num images from all device image buckets shown in one grid,
 * editing a local copy of the shared SelectPhotoBtimp.tempSelectBitmap list. onCreate copies the
 * shared list, init loads the buckets and builds the adapter, and initListener handles toggles
 * against the local copy. The done button writes the local copy back into the shared list and
 * finishes with result code 2, so leaving by the back button drops the changes. A broadcast with
 * action "data.broadcast.action" refreshes the grid; its receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.evrovel.activity;

import album.AlbumGridViewAdapter;
import album.AlbumHelper;
import album.ImageBucket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.app.photoselect.R;
import com.evrovel.utils.AndroidUserTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import selectphoto.PublicWay;

public class AlbumActivity extends Activity{
	/**
	 * Static, so it outlives the activity; each onCreate overwrites it with the no-pictures
	 * drawable.
	 */
	public static Bitmap bitmap = null;
	/**
	 * Replaced on every init with the buckets returned by AlbumHelper.
	 */
	public static List<ImageBucket> contentList = null ;
	private Button imgBtn_top_left_gallery = null; //标题栏左边按钮
    private TextView txt_top_center_gallery = null;
    private TextView txt_nophoto_album = null;
    private GridView gv_photo_album = null;
    private Button btn_ok_album = null;
    private Intent intent = null;
    private Button btn_preview_album = null;
    
    private AlbumGridViewAdapter gridImageAdapter = null;
    private Context mContext =null;
    /**
     * Flat list of the images of every bucket, in bucket order; grid positions index into it.
     */
    private ArrayList<SelectImageItem> dataList = null;
	private AlbumHelper helper = null;
	//临时存放
	private ArrayList<SelectImageItem> tempSelectBitmap_album = new ArrayList<SelectImageItem>();
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.app.photoselect.R.layout.plugin_camera_album);
		PublicWay.activityList.add(this);
		mContext = this;
		IntentFilter intentFilter = new IntentFilter("data.broadcast.action");
		registerReceiver(broadcastReceiver, intentFilter);//注册广播
		bitmap = BitmapFactory.decodeResource(this.getResources(), cn.evrovel.petapp.R.drawable.plugin_camera_no_pictures);
		// Copy item by item so that adding and removing here leaves the shared list untouched
		// until the done button is pressed.
		if(SelectPhotoBtimp.tempSelectBitmap != null && SelectPhotoBtimp.tempSelectBitmap.size() != 0){
			for(int i=0; i<SelectPhotoBtimp.tempSelectBitmap.size(); i++){
				tempSelectBitmap_album.add(SelectPhotoBtimp.tempSelectBitmap.get(i));
			}
		}
		// init must run first: initListener uses gridImageAdapter and btn_ok_album, and isShowOkBt
		// needs both buttons bound.
		init();
		initListener();
		isShowOkBt();
	}
	
	private void init(){
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		contentList = helper.getImagesBucketList(true);	
		dataList = new ArrayList<SelectImageItem>();
		// Example: buckets of 3 and 2 images give 5 entries, and grid position 4 is the second
		// image of the second bucket.
		for(int i = 0;i<contentList.size();i++){
			dataList.addAll( contentList.get(i).imageList );
		}
		imgBtn_top_left_gallery = (Button) this.findViewById(com.ecommerce.R.id.btn_top_left); //标题栏左边按钮
		txt_top_center_gallery = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		imgBtn_top_left_gallery.setOnClickListener(new CancelListener());
		btn_preview_album = (Button) findViewById(com.app.photoselect.R.id.btn_preview_album);
		imgBtn_top_left_gallery.setBackgroundResource(com.ecommerce.R.drawable.back_arrow);
		imgBtn_top_left_gallery.setVisibility(Button.VISIBLE);
		txt_top_center_gallery.setText(this.getResources().getString( com.ecommerce.R.string.album ));
		btn_preview_album.setOnClickListener(new PreviewListener());
		intent = getIntent();
		intent.getExtras();
		gv_photo_album = (GridView) findViewById(com.app.photoselect.R.id.gv_photo_album);
		// The adapter receives the shared list, not the local copy, so its initial marks reflect
		// the selection as it was on entry.
		gridImageAdapter = new AlbumGridViewAdapter(this, dataList , SelectPhotoBtimp.tempSelectBitmap);
		gv_photo_album.setAdapter(gridImageAdapter);		
		txt_nophoto_album = (TextView) findViewById(R.id.txt_nophoto_album);
		gv_photo_album.setEmptyView(txt_nophoto_album);
		btn_ok_album = (Button) findViewById(com.app.photoselect.R.id.btn_ok_album);
		// Example: 2 items in the shared list and PublicWay.num of 9 give the label 完成(2/9).
		btn_ok_album.setText("完成(" + SelectPhotoBtimp.tempSelectBitmap.size() + "/"+PublicWay.num+")");
	}
	private void initListener(){

		gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
			
			@Override
			public void onItemClick(ToggleButton toggleButton, int position, boolean isChecked,Button chooseBt) {
				// At the limit every tap unchecks the toggle and hides the mark; if the tapped
				// item was selected it is removed, so deselecting still works, otherwise a toast
				// reports the limit. Example with num 9 and 9 selected: tapping a selected image
				// leaves 8; tapping another image only shows the toast.
				if(tempSelectBitmap_album.size() >= PublicWay.num){					
					toggleButton.setChecked(false);
					chooseBt.setVisibility(View.GONE);
					if(!removeOneData(dataList.get(position))){
						Toast.makeText(AlbumActivity.this, getResources().getString(com.ecommerce.R.string.only_choose_num), 200).show();
					}
					return;
				}		
				
				if(isChecked){
					Bitmap bitmap = null;
					try{
						// On IOException the bitmap stays null and the item is not added to the
						// selection.
						bitmap = AndroidUserTools.revitionImageSize(dataList.get(position).imagePath);
					}catch(IOException e){e.printStackTrace();}
					if(bitmap != null ){
						float x = bitmap.getWidth();
						float y = bitmap.getHeight();
						Log.i("val", "width...."+x+".....height"+y);
						chooseBt.setVisibility(View.VISIBLE);
						dataList.get(position).setBitmap(bitmap);	
						tempSelectBitmap_album.add(dataList.get(position));
						
						btn_ok_album.setText("完成(" + tempSelectBitmap_album.size() + "/"+PublicWay.num+")");
						isShowOkBtn();
					}
				}else {
					// Matches by image path rather than by identity and keeps the last matching
					// index; with no match nothing is removed.
					int k = -1  ;
					for(int i=0;i<tempSelectBitmap_album.size();i++){
						if(tempSelectBitmap_album.get(i).getImagePath().equals(dataList.get(position).getImagePath())){
							k = i ;
						}
					}
					if(k>=0){
						tempSelectBitmap_album.remove(k);
					}
					chooseBt.setVisibility(View.GONE);
					btn_ok_album.setText("完成(" + tempSelectBitmap_album.size() + "/"+PublicWay.num+")");
				}
				isShowOkBtn();
			}
		});

		btn_ok_album.setOnClickListener(new AlbumSendListener());

	}
	
	/**
	 * 监听返回按钮
	 *
	 */
	private class CancelListener implements View.OnClickListener{//取消按钮的监听器
		public void onClick(View v) {
			AlbumActivity.this.finish();
		}		
	}
	/**
	 * 监听完成按钮
	 *
	 */
	private class AlbumSendListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			AlbumActivity.this.overridePendingTransition(com.ecommerce.R.anim.activity_translate_in, com.ecommerce.R.anim.activity_translate_out);
			if(SelectPhotoBtimp.tempSelectBitmap!=null&&SelectPhotoBtimp.tempSelectBitmap.size()!=0)
				SelectPhotoBtimp.tempSelectBitmap.clear();
			for(int i=0;i<tempSelectBitmap_album.size();i++){
				SelectPhotoBtimp.tempSelectBitmap.add(tempSelectBitmap_album.get(i));
			}
			// Result code 2 is returned together with the intent that started this activity.
			AlbumActivity.this.setResult(2, intent);
			AlbumActivity.this.finish();
		}		
	}
	/**
	 * 监听预览按钮
	 *
	 */
	private class PreviewListener implements View.OnClickListener{
		public void onClick(View v) {
			// Checks the shared list, so preview opens only when the committed selection is
			// non-empty; it reuses the starting intent with "position" set to "1".
			if(SelectPhotoBtimp.tempSelectBitmap.size()>0){
				intent.putExtra("position", "1");
		        intent.setClass(AlbumActivity.this, GalleryActivity.class);
		        startActivity(intent);
			}			
		}		
	}
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            //收到广播后刷新列表
        	gridImageAdapter.notifyDataSetChanged();
        }
    };
    
	/**
	 * Relies on the list's contains and remove, which compare with equals; returns true only if
	 * something was removed, and refreshes the label in that case.
	 */
	private boolean removeOneData(SelectImageItem imageItem) {
		if (tempSelectBitmap_album.contains(imageItem)) {
			tempSelectBitmap_album.remove(imageItem);
			btn_ok_album.setText("完成(" + tempSelectBitmap_album.size() + "/"+PublicWay.num+")");
			return true;
		}
		return false;
	}
	
	/**
	 * Same as isShowOkBtn, but it reads the shared selection; it is used on create.
	 */
	public void isShowOkBt (){
		if(SelectPhotoBtimp.tempSelectBitmap.size()>0){
			btn_ok_album.setText("完成(" + SelectPhotoBtimp.tempSelectBitmap.size() + "/"+PublicWay.num+")");
			btn_preview_album.setPressed(true);
			btn_ok_album.setPressed(true);
			btn_preview_album.setClickable(true);
			btn_ok_album.setClickable(true);
			btn_ok_album.setTextColor(Color.WHITE);
			btn_preview_album.setTextColor(Color.WHITE);
		}else{
			btn_ok_album.setText("完成(" + SelectPhotoBtimp.tempSelectBitmap.size() + "/"+PublicWay.num+")");
			btn_preview_album.setPressed(false);
			btn_preview_album.setClickable(false);
			btn_ok_album.setPressed(false);
			btn_ok_album.setClickable(false);
			btn_ok_album.setTextColor(Color.parseColor("#E1E0DE"));
			btn_preview_album.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}
	
	public void isShowOkBtn  (){
		// At least one selected item makes both buttons clickable with white text; none makes them
		// unclickable with grey text.
		if(tempSelectBitmap_album.size()>0){
			btn_ok_album.setText("完成(" + tempSelectBitmap_album.size() + "/"+PublicWay.num+")");
			btn_preview_album.setPressed(true);
			btn_ok_album.setPressed(true);
			btn_preview_album.setClickable(true);
			btn_ok_album.setClickable(true);
			btn_ok_album.setTextColor(Color.WHITE);
			btn_preview_album.setTextColor(Color.WHITE);
		}else{
			btn_ok_album.setText("完成(" + tempSelectBitmap_album.size() + "/"+PublicWay.num+")");
			btn_preview_album.setPressed(false);
			btn_preview_album.setClickable(false);
			btn_ok_album.setPressed(false);
			btn_ok_album.setClickable(false);
			btn_ok_album.setTextColor(Color.parseColor("#E1E0DE"));
			btn_preview_album.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	@Override
	protected void onRestart() {
		// Refreshes the buttons from the local selection when the user comes back, for example
		// from GalleryActivity.
		this.isShowOkBtn();
		super.onRestart();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate; without it the receiver stays
		// registered after the activity is gone.
		unregisterReceiver(broadcastReceiver);
	}
}
