/*
 * Screen for adding or editing a shipping address. It binds the form fields and, when the host
 * supplies an AddressForm, prefills them and the region codes. On save it checks each field in
 * turn and hands an AddRessPostB to the presenter. The host view set through setWidgetView
 * supplies the activity, form, toasts and finish, and most IView methods here forward to it.
 * Region codes are kept in SanJiUtils static fields, which the prefill writes and the save path
 * reads.
 */
package com.evrovel.update.shippingaddress;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.AddressForm;
import com.app.ecommerce.model.protocol.bean.AddRessPostB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.bellara.cascade.activity.SelectCityUtil;
import com.evrovel.cku.SanJiUtils;
import com.evrovel.utils.AndroidUserTools;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class ShoppingAdreassUpateWidget extends BaseWidget implements
IShoppingAdreassUpateView, View.OnClickListener, OnWheelChangedListener {
	private RelativeLayout rel_select_city;
	private TextView txt_select_address_ok;
	private TextView txt_select_address_cancle;
	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;
	/**
	 * Host view; onCreateContent and every forwarding method dereference it, so setWidgetView must
	 * run before content is created.
	 */
	private IShoppingAdreassUpateWidgetView iview = null;
	/**
	 * Only getPresenter assigns this; the save path reads the field directly, so getPresenter must
	 * have been called before a save.
	 */
	private ShoppingAdreassUpatePresenter presenter = null;
	private SelectCityUtil util = null;
	private ImageButton btn_top_left = null;
	private TextView txt_top_center = null;
	private TextView txt_top_right = null;
	private EditText edittext_update_name = null;
	private EditText edittext_update_phone = null;
	private EditText edittext_update_bianma = null;
	private TextView txt_update_address = null;
	private EditText edittext_update_addressinfo = null;

	private View parentView = null;

	/**
	 * Copies of the field texts taken at save time; they start empty and are overwritten on each
	 * save.
	 */
	private String username = "";
	private String userphone = "";
	private String userbianma = "";
	private String usercity = "";
	private String useraddress = "";

	public ShoppingAdreassUpateWidget(Context context) {
		super(context);
	}

	public ShoppingAdreassUpateWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShoppingAdreassUpateWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_updateaddress);
		parentView = iview.getActivity().getLayoutInflater()
				.inflate(R.layout.widget_updateaddress, null);
		// Title-bar ids come from the library's R class, while the form ids come from the app's R
		// class.
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		edittext_update_name = (EditText) findViewById(R.id.edittext_update_name);
		edittext_update_phone = (EditText) findViewById(R.id.edittext_update_phone);
		edittext_update_bianma = (EditText) findViewById(R.id.edittext_update_bianma);
		txt_update_address = (TextView) findViewById(R.id.txt_update_address);
		edittext_update_addressinfo = (EditText) findViewById(R.id.edittext_update_addressinfo);
		rel_select_city = (RelativeLayout) findViewById(R.id.rel_select_city);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_right.setVisibility(View.VISIBLE);
		txt_top_center.setText("新建地址");
		txt_top_right.setText("保存");

		// A non-null form means editing an existing address, so the fields and region codes are
		// prefilled from it.
		if (getForm() != null) {
			edittext_update_name.setText(getForm().getRecvName());
			edittext_update_phone.setText(getForm().getMobile());
			edittext_update_bianma.setText(getForm().getPostcode());
			txt_update_address.setText(getForm().getCity());
			edittext_update_addressinfo.setText(getForm().getAddress());
			// Stored in shared static fields so that a save without a new region pick still sends
			// the edited address's codes.
			SanJiUtils.provinceCode = getForm().getProvinceCode();
			SanJiUtils.cityCode = getForm().getCityCode();
			SanJiUtils.districtCode = getForm().getDistrictCode();
		}

	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IShoppingAdreassUpateWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		// All three views share this listener, and onClick tells them apart by id.
		btn_top_left.setOnClickListener(this);
		txt_top_right.setOnClickListener(this);
		rel_select_city.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (index == com.ecommerce.R.id.btn_top_left) {
			// Back closes the screen without saving.
			this.iview.onFinishs();
		} else if (index == com.ecommerce.R.id.txt_top_right) {
			// A field counts as unfilled when it is empty or ends with its own label (here 收货人姓名,
			// recipient name). The checks run name, phone, postcode, region, then detail, and the
			// first failure shows a toast and stops the save.
			if (TextUtils.isEmpty(edittext_update_name.getText().toString())
					|| edittext_update_name.getText().toString().endsWith("收货人姓名")) {
				this.iview.showToasts("请填写收货人姓名");
				return;
			}

			if (TextUtils.isEmpty(edittext_update_phone.getText().toString())
					|| edittext_update_phone.getText().toString()
							.endsWith("手机号码")) {
				this.iview.showToasts("请填写手机号码");
				return;
			}

			if (TextUtils.isEmpty(edittext_update_bianma.getText().toString())|| edittext_update_bianma.getText().toString().endsWith("邮政编码")) {
				this.iview.showToasts("请填写邮政编码");
				return;
			}

			// Region text ending in "省/市/区" (province/city/district) means no region has been
			// chosen yet.
			if (TextUtils.isEmpty(txt_update_address.getText().toString())|| txt_update_address.getText().toString().endsWith("省/市/区")) {
				this.iview.showToasts("请选择您的地区");
				return;
			}

			if (TextUtils.isEmpty(edittext_update_addressinfo.getText().toString()) || edittext_update_addressinfo.getText().toString().endsWith("详细地址")) {

				this.iview.showToasts("请填写详细地址");
				return;
			}
			
			
			AddRessPostB addressB = new AddRessPostB();
			username = edittext_update_name.getText().toString();
			userphone = edittext_update_phone.getText().toString();
			userbianma = edittext_update_bianma.getText().toString();
			usercity = txt_update_address.getText().toString();
			useraddress = edittext_update_addressinfo.getText().toString();

			if (TextUtils.isEmpty(username)) {
				this.iview.showToasts("请输入姓名");
				return;
			} else if (TextUtils.isEmpty(userphone)) {
				this.iview.showToasts("请输入手机号");
				return;
			} else if (TextUtils.isEmpty(userbianma)) {
				this.iview.showToasts("请输入邮政编码");
				return;
			} else if (TextUtils.isEmpty(usercity)) {
				this.iview.showToasts("请选择您所在的城市");
				return;
			} else if (TextUtils.isEmpty(useraddress)) {
				this.iview.showToasts("请填写您的详细地址");
				return;
			}else{

				if (getForm() != null) {
					// Editing keeps the form's id, turned into a string by concatenation (42
					// becomes "42"). A new address sends an empty id instead.
					addressB.setAddressId(getForm().getAddressId()+"");
				}else{
					addressB.setAddressId("");
				}
				
				addressB.setAddress(useraddress);
				addressB.setCity(usercity);
				addressB.setMobile(userphone);
				addressB.setPostcode(userbianma);
				addressB.setRecvName(username);
				// The user id is the uuid from the global RuntimeData settings.
				addressB.setUserId(RuntimeData.getInstance().getSettingData()
						.getUuid());
				// These codes are the region picked last, or the edited address's own codes when no
				// region was picked on this screen.
				addressB.setProvinceCode(SanJiUtils.provinceCode);
				addressB.setCityCode(SanJiUtils.cityCode);
				addressB.setDistrictCode(SanJiUtils.districtCode);

				// The presenter shows the loading state and, on a "0" error code, finishes through
				// onFinishs.
				this.presenter.postAddressUpDtae(addressB);
			}
		}else if(index==R.id.rel_select_city){
			// The keyboard is hidden for each editable field only when getHIdeKeyBoarState reports
			// true for the host activity.
			if (AndroidUserTools.getHIdeKeyBoarState(this.iview.getActivity())) {
				AndroidUserTools.hideKeyBoard(this.getActivity(), edittext_update_name);
				AndroidUserTools.hideKeyBoard(this.getActivity(), edittext_update_phone);
				AndroidUserTools.hideKeyBoard(this.getActivity(), edittext_update_bianma);
				AndroidUserTools.hideKeyBoard(this.getActivity(), edittext_update_addressinfo);
			}
			
			// Opens the region picker bound to txt_update_address, the text that the save check
			// reads.
			SanJiUtils.initSelectPhotoWidget(this.iview.getActivity(),txt_update_address);
		}

	}

	@Override
	public Presenter getPresenter() {
		// Created on first call and reused afterwards, so every caller gets the same presenter.
		if (presenter == null) {
			presenter = new ShoppingAdreassUpatePresenter(this);
		}

		return presenter;
	}

	/**
	 * Request-state calls from the presenter are passed straight to the host view.
	 */
	@Override
	public void startRequestData() {
		this.iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		this.iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {
		this.iview.requestDataFail(msg);
	}

	@Override
	public void onFinishs() {
		this.iview.onFinishs();
	}

	@Override
	public void showToasts(String msg) {
		this.iview.showToasts(msg);
	}

	@Override
	public Activity getActivity() {
		// This depends on iview, so it cannot be used before setWidgetView.
		return this.iview.getActivity();
	}

	/**
	 * Updates the city wheel
	 */
	private void updateCities() {
		// The province wheel's index picks the name from mProvinceDatas, and that name keys the
		// city map.
		int pCurrent = mViewProvince.getCurrentItem();
		util.mCurrentProviceName = util.mProvinceDatas[pCurrent];
		String[] cities = util.mCitisDatasMap.get(util.mCurrentProviceName);
		if (cities == null) {
			// A province with no city list gets one blank entry, so the city wheel still has an
			// item.
			cities = new String[] { "" };
		}
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(
				this.iview.getActivity(), cities));
		// The city resets to the first entry and the districts are rebuilt, keeping all three
		// wheels consistent.
		mViewCity.setCurrentItem(0);
		updateAreas();
	}

	/**
	 * Updates the area wheel
	 */
	private void updateAreas() {
		int pCurrent = mViewCity.getCurrentItem();
		// The city name is looked up by province name and wheel index; for example, index 1 gives
		// the second city of the current province.
		util.mCurrentCityName = util.mCitisDatasMap
				.get(util.mCurrentProviceName)[pCurrent];
		String[] areas = util.mDistrictDatasMap.get(util.mCurrentCityName);

		if (areas == null) {
			// Like the city list, a missing district list becomes a single blank entry.
			areas = new String[] { "" };
		}
		mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(
				this.iview.getActivity(), areas));
		mViewDistrict.setCurrentItem(0);

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Wheels are matched by identity: a province change cascades to cities and districts, and
		// a city change rebuilds only districts.
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		} else if (wheel == mViewDistrict) {
			// A district change records that district's name, for example newValue 2 gives the
			// current city's third district, and then looks up its zip code by that name.
			util.mCurrentDistrictName = util.mDistrictDatasMap
					.get(util.mCurrentCityName)[newValue];
			util.mCurrentZipCode = util.mZipcodeDatasMap
					.get(util.mCurrentDistrictName);
		}

	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}

	@Override
	public AddressForm getForm() {
		// The form is read from the host on every call, so changes the host makes are seen at save
		// time.
		return this.iview.getForm();
	}

}
