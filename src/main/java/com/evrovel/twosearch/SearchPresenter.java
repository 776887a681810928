/*
 * Loads category pages of 15 items for a type from the controller and keeps a running list.
 * toGetData picks page one or the next page, and the controller's callback either replaces the
 * list with page one or appends a later page to it. It then calls the view, which reads the list
 * back through getResult. A null reply or any error code other than "0" goes to showError.
 */
package com.evrovel.twosearch;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.bean.PetCategoryGird;
import com.app.ecommerce.model.bean.PetCategoryGirdDetailB;

import java.util.ArrayList;

public class SearchPresenter {
	private IserachView iSerachView;
	/**
	 * The last page number requested, set to 1 on a refresh and raised by one before each
	 * load-more request.
	 */
	private int pages;
	private IEvroVelController evroVelController;
	private RequestDataCallback<PetCategoryGird> callbackUsers;
	private ArrayList<PetCategoryGirdDetailB> result;

	public SearchPresenter(IserachView iSerachView) {
		this.iSerachView = iSerachView;
		evroVelController = ControllerFactory.getEvroVelController();
	}

	public void toGetData(Boolean isFrist, final String type) {
		if (isFrist) {
			pages = 1;
		} else {
			pages++;
		}
		getLoadCategoryList(pages + "", "15", type);

	}

	private void getLoadCategoryList(String page,String pageSize, final String type) {
		callbackUsers = new RequestDataCallback<PetCategoryGird>() {
			@Override
			public void dataCallback(PetCategoryGird pcg) {
				if (pcg == null) {
					iSerachView.showError("error");
				} else if (pcg.getErrorCode().equals("0")) {
					// The check uses the pages value at the time the reply arrives.
					if (pages == 1) {// 第一页
						result = pcg.getResult().getList();
						iSerachView.getDataBack(pcg,type);
					} else {
						// If a later page comes back before any page one has been stored, the list
						// starts empty and this page is added to it.
						if (result == null) {
							result = new ArrayList<PetCategoryGirdDetailB>();
						}
						result.addAll(pcg.getResult().getList());
						iSerachView.getDataBack(pcg,type);
					}
				} else {
					iSerachView.showError("2131231620");
				}
			}
		};
		// The callback is kept in a field and replaced on every request.
		evroVelController.getCategoryList(page,pageSize, type, callbackUsers);
	}

	public ArrayList<PetCategoryGirdDetailB> getResult() {
		return result;
	}
}
