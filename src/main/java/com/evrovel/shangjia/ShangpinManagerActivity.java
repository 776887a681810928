/*
 * Lets a seller browse their goods in two tabs, on sale and in the warehouse, as a pull-to-refresh
 * list with paging. The tab flag cks picks the status argument "0" or "1" for the controller's
 * getPetManager call. Replies replace or extend the data held in one PetShopTwo that the adapter
 * reads directly, so updating it and notifying the adapter is enough to redraw. Tapping a row
 * opens the goods detail screen in merchant mode.
 */
package com.evrovel.shangjia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.PetManager;
import com.app.ecommerce.model.bean.PetShopping;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.util.JuhuaUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.activity.PetDetialActivity;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class ShangpinManagerActivity extends Activity implements View.OnClickListener {
	private TextView tv_title, tv_wushuju, tv_chushou, tv_cangku;
	private ImageButton btn_left;
	private RelativeLayout rl_chushou, rl_cangku;
	private EvroVelControllerImpl controllerImpl;
	private PullToRefreshListView mPtrflv;
	private PetsManagerAdapter mcsAdapter;
	private PetShopTwo mPcs;
	/**
	 * Id of the active tab layout; clicks on the tab already showing are ignored.
	 */
	private int current = R.id.shangpin_guanli_rl_chushou;
	private int page = Integer.valueOf("1");
	private int pageSize = Integer.valueOf("10");
	/**
	 * true for the on-sale tab, false for the warehouse tab; it is also stored on mPcs through
	 * setShell.
	 */
	private boolean cks = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shangpin_manager);
		initView();
		initEvent();
		// Set here so it is ready before onStart, which makes the first request.
		if (controllerImpl == null) {
			controllerImpl = EvroVelControllerImpl.getInstance();
		}
	}

	@Override
	protected void onStart() {
		// Reloads on every start with the tab kept from before, from page 1, so coming back from a
		// detail screen shows current data.
		page = 1;
		getDatas(cks);
		super.onStart();
	}

	private void initView() {

		btn_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		tv_wushuju = (TextView) findViewById(R.id.order_wushuju);
		tv_chushou = (TextView) findViewById(R.id.shangpin_chushouzhong);
		tv_cangku = (TextView) findViewById(R.id.shangpin_cangkuzhong);
		rl_chushou = (RelativeLayout) findViewById(R.id.shangpin_guanli_rl_chushou);
		rl_cangku = (RelativeLayout) findViewById(R.id.shangpin_guanli_rl_cangku);
		mPtrflv = (PullToRefreshListView) findViewById(R.id.dingdan_pullto_listview);
		mPtrflv.setMode(PullToRefreshBase.Mode.BOTH);
		mPtrflv.setShowIndicator(false);
		mPtrflv.getListView().setSelector(com.ecommerce.R.color.transparent);
	}

	private void initEvent() {
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(this);
		rl_chushou.setOnClickListener(this);
		rl_cangku.setOnClickListener(this);
		tv_title.setText("商品管理");
		mPtrflv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				page = 1;
				getDatas(cks);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The page is advanced before the reply arrives and is stepped back when the
				// reply is empty or fails.
				page += 1;
				getDatas(cks);
			}
		});
	}

	

	/**
	 * flag is the tab choice (true on sale, false warehouse); page must be set before the call,
	 * because both the request and the reply handling read it.
	 */
	private void getDatas(final boolean flag) {
		JuhuaUtils.start(this, JuhuaDialog.class);
		RequestDataCallback<PetManager> callback = new RequestDataCallback<PetManager>() {

			@Override
			public void dataCallback(PetManager obj) {
				JuhuaUtils.end();
				mPtrflv.onRefreshComplete();
				if (obj == null) {
					// A failed later page steps the counter back so the next pull asks for the
					// same page; page 1 never drops below 1.
					if (page > 1) {
						page -= 1;
					}
					ToastUtil.showShort(ShangpinManagerActivity.this, "网络链接失败异常,请稍后再试");
				} else {
					if (TextUtils.equals("0", obj.getErrorCode())) {
						if (mPcs == null) {
							// Created once and kept, so the adapter built below keeps seeing the
							// current data.
							mPcs = new PetShopTwo();
						}
						ArrayList<PetShopping> list = obj.getResult().getList();
						// Page 1 replaces the held list; any later page is appended to it.
						if (page == 1) {
							ToastUtil.showShort(ShangpinManagerActivity.this, "刷新成功");
							mPcs.setDatas(list);
						} else {
							// An empty later page is undone and returns early, leaving the list
							// and adapter as they were. Example: with 10 items shown, pull-up sets
							// page 2; an empty reply sets it back to 1.
							if (list.size() == 0) {
								ToastUtil.showShort(ShangpinManagerActivity.this, "没有更多的数据了");
								page -= 1;
								mPtrflv.onRefreshComplete();
								return;
							}
							ArrayList<PetShopping> datas = mPcs.getDatas();
							datas.addAll(list);
							mPcs.setDatas(datas);
							ToastUtil.showShort(ShangpinManagerActivity.this, "加载到了更多的数据");
						}
						mPcs.setShell(flag);
						// This checks only the current reply, and since empty later pages returned
						// above, the else branch is reached only for an empty page 1.
						if (obj.getResult().getList().size() > 0) {
							tv_wushuju.setVisibility(View.GONE);
							mPtrflv.setVisibility(View.VISIBLE);
						} else {
							tv_wushuju.setVisibility(View.VISIBLE);
							tv_wushuju.setText(getResources().getString(R.string.no_data_goup));
							mPtrflv.setVisibility(View.GONE);
						}
						// The adapter and row listener are set up on the first successful reply
						// only; later replies just notify it.
						if (mcsAdapter == null) {
							mcsAdapter = new PetsManagerAdapter(ShangpinManagerActivity.this, mPcs);
							mPtrflv.setAdapter(mcsAdapter);
							mPtrflv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									PetIdForm petIdForm = new PetIdForm();
									// position - 1 skips the list's header row to index the held
									// data.
									petIdForm.setPetId(mPcs.getDatas().get(position-1).getPetId());
									petIdForm.setPetName(mPcs.getDatas().get(position-1).getCategoryName());
									petIdForm.setPetType(mPcs.getDatas().get(position-1).getType());
									Intent intent = new Intent();
									if (petIdForm!= null) {
										Bundle b = new Bundle();
										b.putSerializable("param", petIdForm);
										intent.putExtras(b);
									}
									intent.putExtra("merchant", true);
									intent.setClass(ShangpinManagerActivity.this, PetDetialActivity.class);
									startActivity(intent);
								}
							});
						} else {
							mcsAdapter.notifyDataSetChanged();
						}
						// Only a fresh first page scrolls back to the top; appended pages keep the
						// scroll position.
						if (page == 1) {
							mPtrflv.getRefreshableView()
									.setSelection(0);
						}
						if (page == 1 && mPcs.getDatas().size() > 0) {
							mPtrflv.setSelection(0);
						}
					} else {
						// A server error on a later page also steps the counter back, like a
						// failed request.
						if (page > 1) {
							page -= 1;
						}
						ToastUtil.showShort(ShangpinManagerActivity.this,
								obj.getErrorMessage());
					}
				}
			}
		};
		// The logged-in seller now: OrderStyle.USERID keeps the user of the class's first use.
		if(flag){
			controllerImpl.getPetManager(RuntimeData.getInstance().getSettingData().getUuid(), "0",
					String.valueOf(page), String.valueOf(pageSize), callback);
		}else{
			controllerImpl.getPetManager(RuntimeData.getInstance().getSettingData().getUuid(), "1",
					String.valueOf(page), String.valueOf(pageSize), callback);
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shangpin_guanli_rl_chushou:
			if (current != R.id.shangpin_guanli_rl_chushou) {
				page = 1;
				// The active tab's text is dark (0xff272636) and the other is grey (0xffAAAAAA).
				tv_chushou.setTextColor(0xff272636);
				tv_cangku.setTextColor(0xffAAAAAA);
				cks = true;
				this.getDatas(cks);
				// current is updated after the request starts, so a second click on this tab is
				// ignored.
				current = R.id.shangpin_guanli_rl_chushou;
			}
			break;
		case R.id.shangpin_guanli_rl_cangku:
			if (current != R.id.shangpin_guanli_rl_cangku) {
				page = 1;
				tv_chushou.setTextColor(0xffAAAAAA);
				tv_cangku.setTextColor(0xff272636);
				cks = false;
				this.getDatas(cks);
				current = R.id.shangpin_guanli_rl_cangku;
			}
			break;
			
		case com.ecommerce.R.id.btn_top_left:
			finish();
			break;
		default:
			break;
		}
	}
}
