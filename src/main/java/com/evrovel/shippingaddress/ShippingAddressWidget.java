/*
 * Lists the user's addresses with swipe actions to edit or delete, lets the user pick one, and
 * stores the pick for checkout and publishing. On start it asks the presenter for the address
 * book, and getData builds the adapter and chooses the initial row from the saved address id.
 * Tapping a row records it in the static JiesuanCache and PublishTemp holders. The save button
 * writes it to the runtime user settings and asks the server to make it the default. Deletion runs
 * from the swipe menu to a confirmation dialog, onQueren, the presenter and updataAdapter, all
 * keyed by deletPosition.
 */
package com.evrovel.shippingaddress;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.ShoppingCartMenuItemB;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.form.AddressForm;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressB;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressListB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.ShoppingCartListView;
import com.app.ecommerce.ui.view.ShoppingCartMenu;
import com.app.ecommerce.ui.view.ShoppingCartMenuCreator;
import com.app.ecommerce.ui.view.ShoppingCartMenuLayout;
import com.evrovel.orderdetial.JiesuanCache;
import com.evrovel.shoppingpublish.AddressInfo;
import com.evrovel.utils.ExitDialogUtils;
import com.evrovel.utils.IExitQueren;
import com.evrovel.utils.PublishTemp;

import java.util.ArrayList;

public class ShippingAddressWidget extends BaseWidget implements View.OnClickListener, IShippingAddressView, IExitQueren {

	/**
	 * Host view supplied through setWidgetView; most view callbacks below are passed straight to
	 * it.
	 */
	private IShippingAddressWidgetView iview;
	private RelativeLayout rel_add_addressbook = null;
	private ImageButton btn_top_left = null;
	private TextView txt_top_center = null;
	private ShoppingCartListView listView_Address_book = null;
	private AddressBookAdapter adapter = null;
	private ShippingAddressPresenter presenter = null;
	private TextView txt_top_right = null;
	/**
	 * Values of the currently chosen row, filled by getData and row taps and written to user
	 * settings on save.
	 */
	private String addressId = "";
	private String addressName = "";
	private String addressMobile = "";
	private String addressCode = "";
	private String addressInfo = "";
	/**
	 * Index into result of the chosen row; save uses it to pick the address sent as the new
	 * default.
	 */
	private int item = 0;
	private TextView mFahuo_orShouhuo;
	/**
	 * Must be set before onCreateContent, which calls equals on it; it selects sender versus
	 * receiver wording.
	 */
	private String postActivity;
	/**
	 * Address list from the last fetch. It stays null until getData runs, and the swipe actions,
	 * save and delete all index into it.
	 */
	private ArrayList<ShoppingAdressListB> result;
	private String activityType;// 判断是在哪个界面跳转过来的

	public ShippingAddressWidget(Context context) {
		super(context);
	}

	public ShippingAddressWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShippingAddressWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}
	@Override
	public void onStart() {
		super.onStart();
		// The presenter exists only after getPresenter has been called, so a start before that
		// fetches nothing.
		if (this.presenter != null) {
			this.presenter.getAddressBoookB(RuntimeData.getInstance()
					.getSettingData().getUuid());
		}
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_shippingaddress);

		mFahuo_orShouhuo = (TextView) findViewById(R.id.add_newadddress);
		rel_add_addressbook = (RelativeLayout) findViewById(R.id.rel_add_addressbook);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		listView_Address_book = (ShoppingCartListView) findViewById(R.id.list_address_book);
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		txt_top_right.setText("保存");
		txt_top_right.setVisibility(View.VISIBLE);
		AddressBookListViewOncilk();

		// The two publishing screens get sender-address titles; any other caller gets
		// receiving-address titles.
		if (postActivity.equals("ShoppingPublishActivity") || postActivity.equals("PeiZhongPublishActivity")) {
			txt_top_center.setText("发货地址");
			mFahuo_orShouhuo.setText("新建发货地址");
		} else {
			txt_top_center.setText(com.ecommerce.R.string.txt_shippingaddress);
			mFahuo_orShouhuo.setText("新建收货地址");
		}

	}

	/**
	 * 为ListView动态添加滑动事件
	 */
	private void AddressBookListViewOncilk() {
		ShoppingCartMenuCreator creatorchat = new ShoppingCartMenuCreator() {

			@Override
			public void create(ShoppingCartMenu menu) {
				// 删除
				ShoppingCartMenuItemB deleteItem = new ShoppingCartMenuItemB(getContext());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(
						0xF9,
						0x3F,
						0x25)));
				deleteItem.setWidth(dp2px(60));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(iview.getActivity().getResources().getColor(com.ecommerce.R.color.white));

				/* 编辑按钮 */
				ShoppingCartMenuItemB trafficItem = new ShoppingCartMenuItemB(getContext());
				trafficItem.setBackground(new ColorDrawable(Color.GRAY));
				trafficItem.setTitle("修改");
				trafficItem.setTitleSize(18);
				trafficItem.setTitleColor(iview.getActivity().getResources().getColor(com.ecommerce.R.color.white));
				trafficItem.setWidth(dp2px(60));

				// Edit is added first and delete second, so the click listener sees index 0 for
				// edit and 1 for delete.
				menu.addMenuItem(trafficItem);
				menu.addMenuItem(deleteItem);

			}

		};

		// 设置创建器
		listView_Address_book.setMenuCreator(creatorchat);

		// 设置回调监听器
		listView_Address_book
				.setOnMenuItemClickListener(new ShoppingCartListView.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(int position,
							ShoppingCartMenu menu, int index) {
						// The default branch handles edit for index 0 and for any index other than
						// 1; only index 1 deletes.
						switch (index) {
						default:
							// 编辑地址
							AddressForm from = new AddressForm();
							from.setAddress(result.get(position).getAddress());
							from.setAddressId(result.get(position)
									.getAddressId());
							from.setCity(result.get(position).getCity());
							from.setMobile(result.get(position).getMobile());
							from.setIsDefault(result.get(position)
									.getIsDefault());
							from.setPostcode(result.get(position).getPostcode());
							from.setRecvName(result.get(position).getRecvName());
							from.setProvinceCode(result.get(position).getProvinceCode());
							from.setCityCode(result.get(position).getCityCode());
							from.setDistrictCode(result.get(position).getDistrictCode());

							iview.toUpDateAddress(from);
							break;
						case 1:
							// 删除地址
							if (result != null) {
								// Remembered here because the dialog answers later through
								// onQueren, and the removal itself happens in updataAdapter.
								deletPosition = position;
								ExitDialogUtils
										.showDialog(iview.getActivity(),
												"删除地址",
												"确定要删除地址吗?",
												ShippingAddressWidget.this);
							}
							break;
						}
						return false;
					}
				});
	}

	/**
	 * Row picked for deletion. onQueren reads it to send the address id, and updataAdapter reads
	 * it to remove the row.
	 */
	private int deletPosition;

	/**
	 * 点击确定
	 */
	@Override
	public void onQueren() {
		// The numeric address id is turned into a string by concatenation before it is sent.
		presenter.deleteAddress(result.get(deletPosition).getAddressId() + "");

	}

	/**
	 * 点击取消
	 */
	@Override
	public void onQuxiao() {
	}

	@Override
	public void updataAdapter() {
		result.remove(deletPosition);
		// Keeps item on the same address after removal. With item 3 and row 1 deleted, item
		// becomes 2; deleting the chosen row itself resets the choice to row 0.
		if (item > deletPosition) {
			item--;
		} else if (item == deletPosition) {
			item = 0;
		}
		adapter.notifyDataSetChanged();
	}

	private int dp2px(int dp) {
		// Converts density-independent pixels using the screen metrics and truncates the result:
		// 60dp at density 2.0 gives 120px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onAfterCreate() {
	}

	@Override
	protected void addViewAction() {
		rel_add_addressbook.setOnClickListener(this);
		btn_top_left.setOnClickListener(this);
		txt_top_right.setOnClickListener(this);
	}

	@Override
	public void setWidgetView(IView iview) {
		// The cast throws ClassCastException unless the host implements
		// IShippingAddressWidgetView.
		this.iview = (IShippingAddressWidgetView) iview;
	}

	@Override
	public Presenter getPresenter() {
		// Created once and reused, so all requests and their callbacks go through the same
		// presenter instance.
		if (this.presenter == null) {
			this.presenter = new ShippingAddressPresenter(this);
		}
		return this.presenter;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The clicked view's id picks the action: the add row opens the editor with no form, back
		// closes the screen, and the right title text saves.
		if (id == R.id.rel_add_addressbook) {
			// 新建地址
			iview.toUpDateAddress(null);
		} else if (id == com.ecommerce.R.id.btn_top_left) {
			// 返回
			onFinish();
		} else if (id == com.ecommerce.R.id.txt_top_right) {
			// 保存
			UserSetting userSetting = RuntimeData.getInstance()
					.getSettingData();
			// Persists the chosen row's values, which remain empty strings if no fetch has filled
			// them.
			userSetting.setAddress_id(addressId);
			userSetting.setAddressName(addressName);
			userSetting.setAddressCode(addressCode);
			userSetting.setAddressInfo(addressInfo);
			userSetting.setAddressMobile(addressMobile);
			RuntimeData.getInstance().setSettingData(userSetting);

			// On an existing cached address only the id is updated; its other fields keep whatever
			// a row tap stored.
			if (JiesuanCache.mAddress == null) {
				JiesuanCache.mAddress = new AddressInfo();
			}
			JiesuanCache.mAddress.setAddressId(addressId);

			// Skipped for an empty list so result.get(item) is not reached; the screen closes
			// either way without waiting for the server.
			if (!result.isEmpty()) {
				presenter.updateIsDefaulAddress(result.get(item).getAddressId());
			}

			onFinish();
		}

	}

	@Override
	public void onFinish() {
		this.iview.onFinish();
	}

	/**
	 * Network-state hooks have no behaviour here.
	 */
	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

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
	public Activity getActivity() {
		return this.iview.getActivity();
	}

	@Override
	public void toUpDateAddress(AddressForm from) {
		iview.toUpDateAddress(from);
	}

	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
	}

	@Override
	public void getData(ShoppingAdressB objs) {
		// An empty book leaves nothing chosen.
		result = objs.getResult();
		UserSetting userSetting = RuntimeData.getInstance().getSettingData();

		// Stays -1 unless a row matches the saved address id; the adapter then marks row 0.
		int selectedItem = -1;
		// 查找服务端标记的默认收货地址
		for (int i = 0; i < result.size(); i++) {
			if("0".equals(result.get(i).getIsDefault())){
				item = i;
				break;
			}
		}
		
		// With no saved address id, the first row is chosen outright.
		if (userSetting.getAddress_id().equals("") && !result.isEmpty()) {

			addressId = result.get(0).getAddressId() + "";
			addressName = result.get(0).getRecvName() + "";
			addressMobile = result.get(0).getMobile() + "";
			addressCode = result.get(0).getPostcode() + "";
			addressInfo = result.get(0).getCity() + result.get(0).getAddress();
			item = 0;// 表示第一个地址是默认地址
		} else {
			// Each non-matching row before a match refills the fields from row 0 as a fallback, so
			// row 0 stays chosen if nothing matches. For example, a saved id 42 with rows 7 and 42
			// first loads row 0, then row 1 matches, giving item 1 and selectedItem 1.
			for (int i = 0; i < result.size(); i++) {
				String iddd = result.get(i).getAddressId() + "";
				if (iddd.equals(userSetting.getAddress_id())) {
					selectedItem = i;
					addressId = result.get(i).getAddressId() + "";
					addressName = result.get(i).getRecvName() + "";
					addressMobile = result.get(i).getMobile() + "";
					addressCode = result.get(i).getPostcode() + "";
					addressInfo = result.get(i).getCity()
							+ result.get(i).getAddress();
					item = i;
					break;
				} else {
					item = 0;// 默认第一个地址是默认地址，表示没有进行默认地址操作。
					// 当前上传的不是默认地址就默认给用户的第一个地址作为默认地址保存
					addressId = result.get(0).getAddressId() + "";
					addressName = result.get(0).getRecvName() + "";
					addressMobile = result.get(0).getMobile() + "";
					addressCode = result.get(0).getPostcode() + "";
					addressInfo = result.get(0).getCity()
							+ result.get(0).getAddress();
				}
			}
		}

		// A new adapter is built on every fetch, as an anonymous subclass because the class is
		// abstract.
		adapter = new AddressBookAdapter(iview.getActivity(), result,
				selectedItem) {
		};
		listView_Address_book.setAdapter(adapter);
		listView_Address_book.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped position becomes the row the save button sends as default.
				item = position;

				// 刷新每一行的选中状态图标
				for (int i = 0; i < parent.getChildCount(); i++) {
					// Only the visible rows are repainted. The loop walks each row's fixed nesting
					// (menu layout, content, icon box, image). It compares the icon's id, which
					// the adapter set to the row position, because child indexes restart at the
					// first visible row.
					ShoppingCartMenuLayout row = (ShoppingCartMenuLayout) parent.getChildAt(i);
					LinearLayout rowContent = (LinearLayout) row.getChildAt(0);
					LinearLayout iconBox = (LinearLayout) rowContent.getChildAt(0);

					ImageView img_selectaddress = (ImageView) (iconBox.getChildAt(0));
					if (img_selectaddress.getId() == position) {
						img_selectaddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_select_address_click));
					} else {
						img_selectaddress.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_select_address_defaul));
					}
				}

				// Copies the tapped row into the fields the save button writes out.
				addressId = result.get(position).getAddressId() + "";
				addressName = result.get(position).getRecvName() + "";
				addressMobile = result.get(position).getMobile() + "";
				addressCode = result.get(position).getPostcode() + "";
				addressInfo = result.get(position).getCity()
						+ result.get(position).getAddress();

				AddressInfo addressInfoB = new AddressInfo();
				addressInfoB.setAddressId(addressId);
				addressInfoB.setName(addressName);
				addressInfoB.setPhoneNum(addressMobile);
				addressInfoB.setYouBian(addressCode);
				addressInfoB.setCity(result.get(position).getCity());
				addressInfoB.setDetailCity(result.get(position).getAddress());
				addressInfoB.setAddressId(result.get(position).getAddressId() + "");

				// 将保存好的地址设置给订单结算。
				JiesuanCache.mAddress = addressInfoB;
				// These static holders let checkout and publishing see the choice without a save;
				// the stored address text is city followed by street with no separator.
				PublishTemp.allInfo.setAddressId(addressId);
				StringBuffer buffer = new StringBuffer();
				String info = buffer.append(addressInfoB.getCity()).append(addressInfoB.getDetailCity()).toString();
				PublishTemp.allInfo.setAddress(info);
				// Any non-empty activityType closes the screen on the first tap, after the holders
				// are filled.
				if (!TextUtils.isEmpty(activityType)) {
					PublishTemp.allInfo.setAddressId(addressId);
					PublishTemp.allInfo.setAddress(info);
					iview.onFinish();// 如果是跳过来的就关闭当前页面
				}
			}
		});

	}

	@Override
	public void sendAddress(AddressInfo addressInfo) {
		// Handed straight to the host view.
		iview.sendAddress(addressInfo);
	}

	public void setPostActivity(String postActivity) {
		this.postActivity = postActivity;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

}
