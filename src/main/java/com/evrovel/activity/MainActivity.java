/*
 * Hosts five bottom tabs, each running its own activity inside a TabHost, and a pop-up menu of
 * three buttons that fan out from a toggle button. onCreate sets the layout, then onAfterCreate
 * wires the tabs, selects tab 1 and collects the menu buttons into imgList in the order of res.
 * Each tab change goes through setCurrTabIcon, which works out the cursor target and updates every
 * tab's selected state. The flag field records whether the menu is closed, so the toggle
 * alternates between startAnim and closeAnim, and both read imgList by index.
 */
package com.evrovel.activity;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends TabActivity implements OnClickListener{

	/**
	 * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
	 * the first press always shows the prompt.
	 */
	private long firstTime;
	private OnTabChangeListener tabOnChangeListener;
	private ImageButton imgbtn_dialog_show,imgbtn_tabIcon_write;
	private RelativeLayout rel_main;
	private TabHost tabHost = null;
	private TabWidget tabWidget = null;
	private View customView = null;
	private View dogView = null;
	private View catView = null;
	private View userView  = null;
	private View ckuView = null;
	private View writeView = null;
	
	/**
	 * text下面line移动位置
	 */
	private float endCursorX = 0;
	/**
	 * Where the previous cursor move ended; the next move starts from this value.
	 */
	private float startCursorX = 0;
	/**
	 * Added to position * tabSubW to get the cursor's target x.
	 */
	private float offset = 0f;
	/**
	 * text单个宽度
	 */
	private float tabSubW = 0f;
	private float cursorW = 0f;

	/**
	 * Overlay that holds the menu buttons; startAnim shows it and closeAnim hides it once its
	 * vertical animations end.
	 */
	private RelativeLayout lin_dialog=null;
	/**
	 * True while the menu is closed, so a click on imgbtn_dialog_show opens the menu when true and
	 * closes it when false.
	 */
	private boolean flag=true;
	/**
	 * Ids of the three menu buttons; an index here is the same index in imgList, which decides
	 * where each button moves in startAnim and closeAnim.
	 */
	private	int[] res={R.id.image_dialog_write,R.id.image_dialog_zhaopian,R.id.image_dialog_camera};
	/**
	 * Filled at the end of onAfterCreate; startAnim and closeAnim call get(0) to get(2), so all
	 * three entries must be present.
	 */
	private List<LinearLayout> imgList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before the layout is set, so the list already exists when onAfterCreate fills
		// it.
		imgList=new ArrayList<LinearLayout>();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		onAfterCreate(savedInstanceState);
	}

	protected void onAfterCreate(Bundle savedInstanceState) {
		//始终隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);	
		rel_main=(RelativeLayout) findViewById(R.id.rel_main);
		lin_dialog=(RelativeLayout) findViewById(R.id.lin_dialog);
		imgbtn_dialog_show=(ImageButton) findViewById(R.id.imgbtn_dialog_show);
		// The activity itself handles this button and the three menu items in onClick.
		imgbtn_dialog_show.setOnClickListener(this);
		
		imgbtn_tabIcon_write=(ImageButton) findViewById(R.id.imgbtn_tabIcon_writefeeds);
		// This button only ever opens the menu; unlike imgbtn_dialog_show, it never calls
		// closeAnim.
		imgbtn_tabIcon_write.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startAnim();
			}
		});
		tabHost = this.getTabHost();


		customView = LayoutInflater.from(this).inflate(
				R.layout.tab_chongai, null);
		dogView = LayoutInflater.from(this).inflate(
				R.layout.tab_dog, null);

		writeView = LayoutInflater.from(this).inflate(
				R.layout.tab_write, null);
		
		ckuView = LayoutInflater.from(this).inflate(
				R.layout.tab_cku, null);
		
		userView  = LayoutInflater.from(this).inflate(
				R.layout.tab_user, null);

		// Tab tags are the strings "0" to "4" in add order, and the change listener maps each tag
		// back to the same index, so tags and order must stay in step.
		tabHost.addTab(tabHost.newTabSpec("0")
				.setIndicator(customView) 
				.setContent(new Intent(this, ChongAiActivity.class)));
		
		tabHost.addTab(tabHost.newTabSpec("1")
				.setIndicator(dogView) 
				.setContent(new Intent(this, DogActivity.class)));
		
		tabHost.addTab(tabHost.newTabSpec("2")
				.setIndicator(writeView) 
				.setContent(new Intent(this, UserActivity.class)));
		
		tabHost.addTab(tabHost.newTabSpec("3")
				.setIndicator(ckuView) 
				.setContent(new Intent(this, GoodSelectActivity.class)));


		tabHost.addTab(tabHost.newTabSpec("4")
				.setIndicator(userView) 
				.setContent(new Intent(this, UserActivity.class)));

		// setCurrTabIcon reads the child count from this, so it must be set before setCurrTab is
		// called below.
		tabWidget = this.getTabHost().getTabWidget();
		addViewAction(); 
		
		// Starts on the second tab, tag "1", rather than the first.
		setCurrTab(1);
		
		// Each id in res must exist in the activity layout, since the result is cast and used
		// without a null check.
		for(int i=0;i<res.length;i++) {
			LinearLayout imageview=(LinearLayout) findViewById(res[i]);
			imageview.setOnClickListener(this);
			imgList.add(imageview);
		}
	}
	
	/**
	 * 设置选择默认的Tab
	 * 
	 * @param i
	 */
	private void setCurrTab(int i) {
		// setCurrentTab also fires the change listener when the tab really changes; the next line
		// updates the tab states either way.
		tabHost.setCurrentTab(i);
		setCurrTabIcon(i,true);
	}

	/**
	 * 滑动页面
	 */
	private void setCurrTabIcon(int i,boolean isRequest) {
		onCursorAnimationStart(i);
		
		// Only tab i is marked selected and every other child is cleared, so an index outside the
		// tab range leaves no tab selected.
		for (int index = 0; index < tabWidget.getChildCount(); ++index) {
			if (index == i) {
				setTabIcon(index,true);
			} else {
				setTabIcon(index, false);
			}
		}
	}


	/**
	 * TextCursor滑动动画
	 * 
	 * @param position
	 *            目标Tab序号
	 */
	private void onCursorAnimationStart(int position) {
		try {
			// When tabWidget is null, endCursorX keeps its last value and the cursor target does
			// not change.
			if(tabWidget != null) {
				// Example: with offset 10 and tabSubW 100, position 3 gives an endCursorX of 310.
				endCursorX = offset + position * tabSubW;
			}
			TranslateAnimation anim = new TranslateAnimation(startCursorX,
					endCursorX, 0, 0);
			anim.setFillAfter(true);
			anim.setDuration(200);
			// Saved so that the next move starts from where this one ended.
			startCursorX = endCursorX;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void addViewAction() {
		// Maps each tag string back to its index; a tag outside "0" to "4" is ignored.
		tabOnChangeListener = new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equals("0")) {

					setCurrTabIcon(0,false);

				} else if (tabId.equals("1")) {
					setCurrTabIcon(1,false);
				} else if (tabId.equals("2")) {

					setCurrTabIcon(2,false);
				}else if (tabId.equals("3")) {

					setCurrTabIcon(3,false);
				} else if (tabId.equals("4")) {
					setCurrTabIcon(4,false);
				}
			}
		};
		tabHost.setOnTabChangedListener(tabOnChangeListener);
	}
	
	/**
	 * 根据Tab序号设置对应的Icon
	 * @param i
	 * @param b
	 */
	private void setTabIcon(int i,boolean b) {
		// Each indicator layout must contain txt_tabTitle, and tab 2's layout must also contain
		// img_tabIcon.
		View tabView = tabHost.getTabWidget().getChildAt(i);
		TextView tabTitle = (TextView) tabView.findViewById(R.id.txt_tabTitle);
		// Tabs 0, 1, 3 and 4 show selection through the title's selected state, while tab 2 sets
		// its icon image instead.
		switch (i) {
		case 0:
			if(b) {
				tabTitle.setSelected(true);
			}else {
				tabTitle.setSelected(false);	
			}
			break;
			
		case 1:
			if(b) {
				tabTitle.setSelected(true);
			}else {
				tabTitle.setSelected(false);	
			}
			
			break;
			
		case 2:
			ImageView writeIcon = (ImageView) tabView.findViewById(R.id.img_tabIcon);
			if(b) {
				writeIcon.setImageResource(-1);
			}else {
				writeIcon.setImageResource(-1);
			}
			
			break;
		case 3:
			if(b) {
				tabTitle.setSelected(true);
			}else {
				tabTitle.setSelected(false);	
			}
			
			break;
		case 4:
			if(b) {
				tabTitle.setSelected(true);
			}else {
				tabTitle.setSelected(false);	
			}
			
			break;
		default:
			break;
		}
	}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imgbtn_dialog_show:
				if(flag) {
				startAnim();
				}else {
				closeAnim();
				}
				break;
			case R.id.image_dialog_write:
				// Every menu item clears the shared setting's topic id and title before opening
				// the editor; type is "0" for write and photo and "1" for camera.
				UserSetting setData=RuntimeData.getInstance().getSettingData();
				setData.setTopicId("");
				setData.setTitle("");
				setData.setType("0");
				// Written back to the shared RuntimeData instance before the editor is started.
				RuntimeData.getInstance().setSettingData(setData);
				Intent intent1=new Intent();
				intent1.setClass(MainActivity.this, WriteFeedsActivity.class);
				startActivity(intent1);
				ObjectAnimator animator=ObjectAnimator.ofFloat(R.id.image_dialog_write, "rotation", 0,360);
				animator.setDuration(200);
				animator.start();
				// Every menu action ends by closing the menu, which also sets flag back to true.
				closeAnim();
				break;
			case R.id.image_dialog_zhaopian:
				UserSetting setData1=RuntimeData.getInstance().getSettingData();
				setData1.setTopicId("");
				setData1.setTitle("");
				setData1.setType("0");
				RuntimeData.getInstance().setSettingData(setData1);
				Intent intent2=new Intent();
				intent2.setClass(MainActivity.this, WriteFeedsActivity.class);
				startActivity(intent2);
				// After the editor is opened, the album picker is started for a result with
				// request code 2.
				intent2=new Intent(MainActivity.this,AlbumActivity.class);
				startActivityForResult(intent2, 2);
				ObjectAnimator animator1=ObjectAnimator.ofFloat(R.id.image_dialog_zhaopian, "rotation", 0,360);
				animator1.setDuration(200);
				animator1.start();
				closeAnim();
				break;
			case R.id.image_dialog_camera:
				UserSetting setData2=RuntimeData.getInstance().getSettingData();
				setData2.setTopicId("");
				setData2.setTitle("");
				setData2.setType("1");
				RuntimeData.getInstance().setSettingData(setData2);
				Intent intent3=new Intent();
				intent3.setClass(MainActivity.this, WriteFeedsActivity.class);
				startActivity(intent3);
				ObjectAnimator animator2=ObjectAnimator.ofFloat(R.id.image_dialog_camera, "rotation", 0,360);
				animator2.setDuration(200);
				animator2.start();
				closeAnim();
				break;
			}
		}

		private void startAnim() {
			// Turns the toggle from 0 to 90 degrees over 200 ms.
			ObjectAnimator animator=ObjectAnimator.ofFloat(imgbtn_dialog_show, "rotation", 0,90);
			animator.setDuration(200);
			animator.start();
			// Each button spins once and rises a third of the screen height; index 0 also moves
			// left and index 2 right by a third of the width, while index 1 stays centred.
			// Example: on a 1080 by 1920 screen, button 2 ends at x +360 and y -640.
			for(int i=0;i<res.length;i++){
				lin_dialog.setVisibility(View.VISIBLE);
				lin_dialog.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
				// The screen size is read on each call, so the offsets follow the current display.
				DisplayMetrics dm = new DisplayMetrics();  
		        getWindowManager().getDefaultDisplay().getMetrics(dm);  
		        int width = dm.widthPixels;         
		        int height = dm.heightPixels;  
		        ObjectAnimator animator1=ObjectAnimator.ofFloat(imgList.get(i), "rotation", 0,360);
				animator1.setDuration(200);
				animator1.start();
				if(i==1){
					animator1=ObjectAnimator.ofFloat(imgList.get(i), "translationX", 0,0);
				}else if(i==2){
					animator1=ObjectAnimator.ofFloat(imgList.get(i), "translationX", 0,width/3);
				}else{
					animator1=ObjectAnimator.ofFloat(imgList.get(i), "translationX", 0,-width/3);
				}
				animator1.setDuration(200);
				animator1.start();
				animator1=ObjectAnimator.ofFloat(imgList.get(i), "translationY", 0,-(height/3));
				animator1.setDuration(200);
				animator1.start();
				//有图标显示承载图片（如果希望启动动画的时候不要显示承载图片，建议将图片的visibility设置为invisibie）
				imgList.get(i).setVisibility(View.VISIBLE);
				// Marks the menu as open, so the next click on the toggle closes it.
				flag=false;
			}
		}	
		
		/**
		 * Moves each button from its open offset back to 0, using the same thirds of width and
		 * height as startAnim.
		 */
		private void closeAnim() {
			DisplayMetrics dm = new DisplayMetrics();  
	        getWindowManager().getDefaultDisplay().getMetrics(dm);  
	        int width = dm.widthPixels;         
	        int height = dm.heightPixels;  
			// Turns the toggle from 0 to -90 degrees over 200 ms.
			ObjectAnimator animator=ObjectAnimator.ofFloat(imgbtn_dialog_show, "rotation", 0,-90);
			animator.setDuration(200);
			animator.start();		
			for(int i=0;i<res.length;i++){				
				ObjectAnimator animator1=ObjectAnimator.ofFloat(imgList.get(i), "rotation", 360,0);
				animator1.setDuration(200);
				animator1.start();
				if(i==1){
					animator1=ObjectAnimator.ofFloat(imgList.get(i), "translationX", 0,0);
				}else if(i==2){
					animator1=ObjectAnimator.ofFloat(imgList.get(i), "translationX",width/3,0);					
				}else{
					animator1=ObjectAnimator.ofFloat(imgList.get(i), "translationX", -(width/3),0);
				}
				animator1.setDuration(200);
				animator1.start();
				animator1=ObjectAnimator.ofFloat(imgList.get(i), "translationY", -(height/3),0);
				// A listener is added to each button's vertical animation, so the overlay and all
				// three buttons are hidden as each of those animations ends.
				animator1.addListener(new AnimatorListener() {
					
					@Override
					public void onAnimationStart(Animator arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animator arg0) {
						
					}
					
					@Override
					public void onAnimationEnd(Animator arg0) {
						// Hiding waits until an animation ends, so the buttons stay visible while
						// they slide back.
						lin_dialog.setVisibility(View.GONE);
						imgList.get(0).setVisibility(View.GONE);
						imgList.get(1).setVisibility(View.GONE);
						imgList.get(2).setVisibility(View.GONE);
					}
					
					@Override
					public void onAnimationCancel(Animator arg0) {
						
					}
				});
				animator1.setDuration(200);
				animator1.start();
				// Set as soon as the animations start, not when they end.
				flag=true;
			}
			
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back is always consumed here; only other keys reach the default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exit();
				return true;
			}

			return super.onKeyDown(keyCode, event);
		}

	private void exit() {
		// A press more than 2000 ms after the last prompt shows the prompt again and resets the
		// timer, while a press within 2000 ms exits. Example: presses at 5000 and 6500 ms exit,
		// but presses at 5000 and 7500 ms only prompt twice.
		if (System.currentTimeMillis() - firstTime > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
					Toast.LENGTH_SHORT).show();
			firstTime = System.currentTimeMillis();
		} else {
			finish();
			// System.exit ends the whole process, not just this activity.
			System.exit(0);
		}

	}

}
