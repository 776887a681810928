/*
 * Loads a tag's problem list page by page and sends subscription requests, reporting back through
 * the view. getData picks the page number and getpetPreblemData sends the request. Its callback
 * either replaces the stored result for page 1 or appends to it, then asks the view to redraw
 * through fullData. pages is shared across these steps and is stepped back when a later page
 * fails, so the next pull-up asks for that page again.
 */
package com.evrovel.petproblem;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PetProblemB;
import com.app.ecommerce.model.protocol.bean.PetProblemResultB;
import com.app.ecommerce.ui.IView;

public class PetProblemPresenter extends Presenter {

	private IPetProblemView iview;
	private IEvroVelController evroVelController = null;
	private RequestDataCallback<PetProblemB> callback;
	private RequestDataCallback<BaseModeB> dingyuecallback;
	private PetProblemResultB result;
	int pages = 1;

	public PetProblemPresenter(IPetProblemView iview) {
		this.iview=iview;
		evroVelController = ControllerFactory.getEvroVelController();		
	}

	@Override
	public void onCreate(Context ctx) {

	}

	@Override
	public void onDestroy() {


	}

	@Override
	public IView getIView() {
		return iview;
	}
	//获取问题列表
	public void getData(Boolean isFrist){
		// A first load resets to page 1, and any other call moves one page ahead; the page size is
		// fixed at 20 and sent as a string.
		if(isFrist){
			pages=1;
		}else{
			pages++;
		}
		getpetPreblemData(iview.getForm().getTagId(),RuntimeData.getInstance().getSettingData().getUuid(),
				pages+"","20");
	}
	public void getpetPreblemData(String tagId,String userId,String page,String pageSize) {
		iview.startRequestData();
		// Captured so the callback knows which page it answered, even if pages has changed since
		// the request went out.
		final String requestPage = page;
		callback = new RequestDataCallback<PetProblemB>() {

			@Override
			public void dataCallback(PetProblemB obj) {
				iview.requestDataFinish();
				if(checkCallbackData(obj,true)){ 
					if(obj.getErrorCode().equals("0")){
						if("1".equals(requestPage)){
							result=obj.getResult();
						}else{
							result.getList().addAll(obj.getResult().getList());
						}
						iview.fullData();
					}else{
						iview.showToasts(obj.getErrorMessage());
						rollBackPage(requestPage);
					}
				}else{
					rollBackPage(requestPage);
				}
			}
		};
		evroVelController.getpetPreblemData(callback,tagId,userId,page,pageSize);
	}
	/**
	 * Only undoes a step that is still current. A failed page 3 takes pages from 3 to 2, but if a
	 * refresh has since reset pages to 1, the comparison fails and nothing changes; page 1 is
	 * never stepped back.
	 */
	private void rollBackPage(String requestPage) {
		if(!"1".equals(requestPage) && requestPage.equals(pages+"")){
			pages--;
		}
	}
	public PetProblemResultB getResult() {
		return result;
	}
	
	public void dingYue(String tagId,String uid) {
		iview.startRequestData();
		dingyuecallback = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if(checkCallbackData(obj,true)){ 
					if(obj.getErrorCode().equals("0")){
						iview.showToasts("订阅成功");
						// On success the first page is reloaded so that fullData can update the
						// subscribe label.
						getData(true);
					}else{
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.toDingYue(dingyuecallback,tagId,uid);
	}

}
