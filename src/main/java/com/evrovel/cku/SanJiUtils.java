/*
 * Shows three pickers on behalf of an Activity: a date dialog seeded from a TextView's yyyy-MM-dd
 * text, a province/city/district popup of three linked wheels, and a single-list popup. The
 * address popup keeps its activity, SelectCityUtil and wheels in static fields, which the change
 * listeners and updateCities/updateAreas read. Those helpers therefore work only after
 * initSelectPhotoWidget has set them up. Turning the province wheel refills the cities and then
 * the districts, and turning the city wheel refills the districts. Confirming stores the three
 * region codes in public static fields, and both popups appear only for a fixed set of activity
 * types.
 */
package com.evrovel.cku;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.bellara.cascade.activity.SelectCityUtil;
import com.evrovel.activity.CKUBaseActivity;
import com.evrovel.activity.ShoppingAdreassUpateActivity;
import com.evrovel.activity.ShoppingPublishActivity;
import com.evrovel.peizhongpublish.PeiZhongPublishActivity;
import com.evrovel.shoppingpublish.ShoppingPublishAressActivity;
import com.evrovel.shoppingpublish.YiMiaoRecordActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

@SuppressLint({ "InflateParams", "SimpleDateFormat", "ShowToast" })
public class SanJiUtils {

	// 年月日时间格式
	private static final String geshi = "yyyy-MM-dd";// 年月日格式
	// One static formatter built from geshi is reused by every showNYR call.
	@SuppressLint("SimpleDateFormat")
	static DateFormat dateFormat = new SimpleDateFormat(geshi);// 时间实例化
	private static Activity mActivity;
	private static SelectCityUtil util = null;
	private static PopupWindow pw_select_address = null;
	private static WheelView mViewProvince;
	private static WheelView mViewCity;
	private static WheelView mViewDistrict;
	private static TextView txt_select_address_cancle;
	private static TextView txt_select_address_ok;
	// 保存位置信息的全局变量
	public static String provinceCode;
	// These three codes are set only when the address popup's OK is pressed, and they keep the
	// last confirmed values until the next confirmation.
	public static String cityCode;
	public static String districtCode;

	/**
	 * 弹出 年月日时间选择框
	 * 
	 * @param riqi
	 */
	public static void showNYR(Activity activity, final TextView riqi) {
		View timepickerview = LayoutInflater.from(activity).inflate(
				R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(activity);
		final WheelMain wheelMain = new WheelMain(timepickerview);
		wheelMain.screenheight = screenInfo.getHeight();
		String time = riqi.getText().toString();
		Calendar calendar = Calendar.getInstance();
		// If the text is not a date in this format, or parsing throws, the calendar keeps the
		// current time, so the wheels open on today.
		if (JudgeDate.isDate(time, geshi)) {
			try {
				calendar.setTime(dateFormat.parse(time));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based and is passed unchanged, so a March date reaches
		// initDateTimePicker as 2.
		wheelMain.initDateTimePicker(year, month, day);
		new AlertDialog.Builder(activity)
				.setTitle("选择时间")
				.setView(timepickerview)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Only the confirm button writes back. Cancel leaves the TextView
								// unchanged, and both buttons close the dialog.
								riqi.setText(wheelMain.getTime());

							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	/**
	 * 省市县
	 * 
	 */
	public static void initSelectPhotoWidget(Activity activity,
			final TextView tv) {
		// The wheel listeners and update helpers read these statics later, so each call rebinds
		// them to this activity and a new SelectCityUtil.
		mActivity = activity;
		util = new SelectCityUtil(mActivity);
		pw_select_address = new PopupWindow(mActivity);
		LayoutInflater layoutInflater = (LayoutInflater) mActivity
				.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
		View v = layoutInflater.inflate(R.layout.pw_address_select, null,
				false);
		pw_select_address.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pw_select_address.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a background set, plus focusable and outside-touchable, a tap outside the popup or
		// Back dismisses it.
		pw_select_address.setBackgroundDrawable(new BitmapDrawable());
		pw_select_address.setFocusable(true);
		pw_select_address.setOutsideTouchable(true);
		pw_select_address.setContentView(v);
		mViewProvince = (WheelView) v.findViewById(R.id.id_province);
		mViewCity = (WheelView) v.findViewById(R.id.id_city);
		mViewDistrict = (WheelView) v.findViewById(R.id.id_district);
		txt_select_address_cancle = (TextView) v
				.findViewById(R.id.txt_select_address_cancle);
		txt_select_address_ok = (TextView) v
				.findViewById(R.id.txt_select_address_ok);
		// 添加change事件
		mViewProvince.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateCities();
			}
		});
		// 添加change事件
		mViewCity.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateAreas();
			}
		});
		// 添加change事件
		mViewDistrict.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The new index is looked up in the current city's district list, and the zip code
				// is then read by that district name.
				util.mCurrentDistrictName = util.mDistrictDatasMap
						.get(util.mCurrentCityName)[newValue];
				util.mCurrentZipCode = util.mZipcodeDatasMap
						.get(util.mCurrentDistrictName);
			}
		});

		txt_select_address_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pw_select_address.dismiss();
			}
		});
		txt_select_address_ok.setOnClickListener(new View.OnClickListener() {

			// Each code is looked up by the current name that the wheel listeners keep in step
			// with the three wheels.
			@Override
			public void onClick(View arg0) {
				/** 保存选中的三级区域编码 */
				provinceCode = util.mPricodeDatasMap
						.get(util.mCurrentProviceName);
				cityCode = util.mCitycodeDatasMap.get(util.mCurrentCityName);
				districtCode = util.mZipcodeDatasMap
						.get(util.mCurrentDistrictName);
				/** 中文格式：选区域时，将选择好的三级区域 */
				tv.setText(util.mCurrentProviceName + "省" + util.mCurrentCityName
						+ "市" + util.mCurrentDistrictName);
				pw_select_address.dismiss();
			}
		});
		// Province data must be loaded before the province adapter is built from
		// util.mProvinceDatas and before updateCities indexes it.
		util.initProvinceDatas();
		// 设置可见条目数量
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(activity,
				util.mProvinceDatas));
		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		mViewDistrict.setVisibleItems(7);
		// Seeds the cities for the first province and the districts for its first city before the
		// popup is shown.
		updateCities();
		updateAreas();
		// Only these three activity types supply an anchor view through getView(); any other
		// activity gets a toast, and the popup stays hidden.
		if (activity instanceof CKUBaseActivity) {
			View parent = ((CKUBaseActivity) activity).getView();
			pw_select_address.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else if (activity instanceof ShoppingPublishAressActivity) {
			View parent = ((ShoppingPublishAressActivity) activity).getView();
			pw_select_address.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else if (activity instanceof ShoppingAdreassUpateActivity) {
			View parent = ((ShoppingAdreassUpateActivity) activity).getView();
			pw_select_address.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else {
			Toast.makeText(activity, "省市县 需要依赖activity", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 根据当前的市，更新区WheelView的信息
	 */
	private static void updateAreas() {
		// Example: with the city wheel on index 2, cities[2] of the current province becomes the
		// current city, its district list fills the district wheel, and the first district becomes
		// current.
		int pCurrent = mViewCity.getCurrentItem();
		// Reads the city and district lists for the chosen city; a missing list falls back to a
		// blank entry.
		String[] cities = util.mCitisDatasMap.get(util.mCurrentProviceName);
		util.mCurrentCityName = cities == null ? "" : cities[pCurrent];
		String[] areas = util.mDistrictDatasMap.get(util.mCurrentCityName);

		if (areas == null) {
			areas = new String[] { "" };
		}
		// The first district is taken as current because the district wheel is reset to index 0
		// just below.
		util.mCurrentDistrictName = areas[0];
		mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(mActivity, areas));
		mViewDistrict.setCurrentItem(0);
	}

	/**
	 * 根据当前的省，更新市WheelView的信息
	 */
	private static void updateCities() {
		// Reads the province from the wheel index, resets the city wheel to its first entry, then
		// cascades into updateAreas so the district wheel follows.
		int pCurrent = mViewProvince.getCurrentItem();
		util.mCurrentProviceName = util.mProvinceDatas[pCurrent];
		String[] cities = util.mCitisDatasMap.get(util.mCurrentProviceName);
		if (cities == null) {
			cities = new String[] { "" };
		}
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(mActivity, cities));
		mViewCity.setCurrentItem(0);
		updateAreas();
	}

	private static PopupWindow pw_select_danji;

	/**
	 * 弹出单级选择
	 * 
	 * @param strs
	 */
	public static void initDanji(final Activity activity, final TextView tv,
			final String[] strs) {
		// Each call builds a new popup and replaces the static reference that the button listeners
		// use to dismiss it.
		pw_select_danji = new PopupWindow(activity);
		LayoutInflater layoutInflater = (LayoutInflater) activity
				.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
		View v = layoutInflater.inflate(R.layout.pw_address_danji, null, false);
		pw_select_danji.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pw_select_danji.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		pw_select_danji.setBackgroundDrawable(new BitmapDrawable());
		pw_select_danji.setFocusable(true);
		pw_select_danji.setOutsideTouchable(true);
		pw_select_danji.setContentView(v);
		final WheelView danjiView = (WheelView) v.findViewById(R.id.id_danji);
		TextView txt_select_cancle = (TextView) v
				.findViewById(R.id.txt_select_address_cancle);
		TextView txt_select_ok = (TextView) v
				.findViewById(R.id.txt_select_address_ok);
		danjiView.setViewAdapter(new ArrayWheelAdapter<String>(activity, strs));
		danjiView.setVisibleItems(7);
		txt_select_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pw_select_danji.dismiss();
			}
		});
		txt_select_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The chosen string is read at confirm time from strs at the wheel's current
				// index; cancel leaves tv unchanged.
				int currentItem = danjiView.getCurrentItem();
				tv.setText(strs[currentItem]);
				pw_select_danji.dismiss();
			}
		});
		// As with the address popup, only these three activity types provide the anchor view;
		// other activities get a toast instead.
		if (activity instanceof YiMiaoRecordActivity) {
			View parent = ((YiMiaoRecordActivity) activity).getView();
			pw_select_danji.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else if (activity instanceof ShoppingPublishActivity) {
			View parent = ((ShoppingPublishActivity) activity).getView();
			pw_select_danji.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else if (activity instanceof PeiZhongPublishActivity) {
			View parent = ((PeiZhongPublishActivity) activity).getView();
			pw_select_danji.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else {
			Toast.makeText(activity, "需要依赖activity", Toast.LENGTH_SHORT).show();
		}
	}
}
