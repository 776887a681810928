/*
 * Loads the theme list page by page and, after each first page, the header data, then tells
 * IGoodSelecttView to show them through fullData. pages tracks the page last requested, and list
 * holds every theme loaded so far. dedaSize is the size of the latest page, which the adapter
 * compares with pageSize to decide whether to show its footer.
 */
package com.evrovel.goodselect;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.GoodSelectB;
import com.app.ecommerce.model.protocol.bean.GoodSelectResultB;
import com.app.ecommerce.model.protocol.bean.GoodSelectThemB;
import com.app.ecommerce.model.protocol.bean.GoodSelectThemListB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class GoodSelectPresenter extends Presenter {
	// taoChongBao网络获取controller对象
	private IEvroVelController evroVelController;
	private RequestDataCallback<GoodSelectB> callback;
	private RequestDataCallback<GoodSelectThemB> goodSelectThemCallBack;
	private IGoodSelecttView iview;
	private GoodSelectResultB result;
	private ArrayList<GoodSelectThemListB> list;
	private int dedaSize;
	private int pages = 1;
	private int pageSize = 10;

	public GoodSelectPresenter(IGoodSelecttView iview) {
		evroVelController = null;
		callback = null;
		this.iview = iview;
		evroVelController = ControllerFactory.getEvroVelController();
	}

	@Override
	public void onCreate(Context arg0) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public IView getIView() {

		return iview;
	}

	/**
	 * 获取精选数据
	 */
	public void getGoodSelectB() {
		callback = new RequestDataCallback<GoodSelectB>() {

			@Override
			public void dataCallback(GoodSelectB obj) {
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						// Stored only on error code "0"; any other code leaves the previous result
						// in place and shows the server message.
						result = obj.getResult();
						iview.fullData();
					} else {
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.toGetGoodSelectB(callback);
	}

	/**
	 * 获取精选数据
	 */
	public GoodSelectResultB getresult() {
		return result;
	}

	/**
	 * 商品列表获取数据
	 */
	public void toGetData(Boolean isFrist) {
		// true restarts at page 1; false asks for the next page, e.g. from 2 to 3.
		if (isFrist) {
			pages = 1;
		} else {
			pages++;
		}
		getgoodSelectThem(pages, pageSize);
	}

	/**
	 * 获取精选主题列表
	 */
	public void getgoodSelectThem(final int page, int pageSize) {
		iview.startRequestData();
		goodSelectThemCallBack = new RequestDataCallback<GoodSelectThemB>() {

			@Override
			public void dataCallback(GoodSelectThemB obj) {
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						iview.requestDataFinish();
						// Page 1 replaces the list and chains getGoodSelectB, whose callback calls
						// fullData; later pages append and call fullData directly.
						if (page == 1) {
							list = obj.getResult().getList();
							getGoodSelectB();
						} else {
							list.addAll(obj.getResult().getList());
							iview.fullData();
						}
						// Size of this page alone, e.g. 4 when the last page holds 4 of 10.
						dedaSize = obj.getResult().getList().size();
					} else {
						rollbackPage(page);
						iview.requestDataFail("");
						iview.showToasts(obj.getErrorMessage());
					}
				} else {
					rollbackPage(page);
				}
			}
		};
		evroVelController.toGetgoodSelectThem(goodSelectThemCallBack,
				page + "", pageSize + "");
	}

	private void rollbackPage(int page) {
		// Undoes the increment only for the page that is still current, so a failed page 3 returns
		// pages to 2 and the next pull-up retries 3; page 1 is never rolled back.
		if (page > 1 && page == pages) {
			pages--;
		}
	}

	public int getSize() {
		return dedaSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * 获取结果数据列表
	 */
	public ArrayList<GoodSelectThemListB> getSelectItemListB() {
		return list;
	}
}
