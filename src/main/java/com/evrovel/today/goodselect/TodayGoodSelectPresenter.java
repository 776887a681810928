/*
 * Holds the auction result for the list screen and can fetch pages of it through the shared
 * controller. A fetch signals that loading has started. In the callback it ends loading and, if
 * the base class's checkCallbackData accepts the response and the error code is "0", replaces the
 * stored result on the first page or appends the new entries. It then asks the view to refill.
 * getResult builds a new result of eight generated entries on every call and stores it in resultB,
 * replacing whatever a fetch stored.
 */
package com.evrovel.today.goodselect;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.TodaySelectB;
import com.app.ecommerce.model.protocol.bean.TodaySelectListB;
import com.app.ecommerce.model.protocol.bean.TodaySelectResultB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class TodayGoodSelectPresenter extends Presenter {

    private ITodayGoodSelectView iview;
	private IEvroVelController evroVelController =null;
	RequestDataCallback <TodaySelectB> callback =null;
	private TodaySelectResultB  resultB=null;
	/**
	 * Page counter that decides between replacing and appending; it starts at 1.
	 */
	private int pages =1;
	
	@Override
	public void onCreate(Context ctx) {
		
	}

	@Override
	public void onDestroy() {
		
	}
	
	public void getData(Boolean isFrist){
		
	}
	@Override
	public IView getIView() {
		return iview;
	}

	public TodayGoodSelectPresenter(ITodayGoodSelectView iview) {
        this.iview = iview;
        evroVelController = ControllerFactory.getEvroVelController();
	}
	public void getToadyGoodSelect(String page,String pageSize){
		iview.startRequestData();
		callback= new RequestDataCallback <TodaySelectB>() {
			@Override
			public void dataCallback(TodaySelectB obj) {
				iview.requestDataFinish();
				if (checkCallbackData(obj,true)){
					if (obj.getErrorCode().equals("0")) {
						if (pages ==1) {
							resultB =  obj.getResult();
						}else {
							// Later pages extend the existing list in place, so resultB must
							// already hold a first page.
							resultB.getList().addAll(obj.getResult().getList());
						}
						iview.fullData();
					}else {
						iview.showToasts(obj.getErrorMessage());
					}	
				}
			}	
		};	
		evroVelController.togetTodayGoodSelect(callback, page, pageSize);
	}
	public   TodaySelectResultB  getResult(){
		 resultB =new TodaySelectResultB();
		 resultB	. setList( new ArrayList<TodaySelectListB>());
		for (int i = 0; i < 8; i++) {	
			// Entry i gets title "拍品标题"+i, price "10"+i, a start text built from i+1 and uid i as
			// text; for i = 2 the price is "102" and the uid is "2".
			TodaySelectListB  listB =new  TodaySelectListB("拍品标题"+i, "10"+i, "2017-0"+(i+1) +"-01 00:00 开始", i+"");
			resultB	. getList().add(listB);
		}
		return resultB;
	}
}
