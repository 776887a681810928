/*
 * Fetches the liked-post list page by page for an IUserZanView. getZanInfo(true) restarts at page
 * 1, and getZanInfo(false) asks for the next page. A successful answer for any page other than 1
 * is appended to the results kept from earlier pages, and the view receives that merged object.
 */
package com.evrovel.userzan;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.UserZanInfo;
import com.app.ecommerce.ui.IView;

public class UserZanPresenter  extends Presenter{
	
	private IUserZanView iview;	
	private IEvroVelController evroVelController;
	 private RequestDataCallback<UserZanInfo > userZanCallBack;
	 private final String PAGESIZE = "20";
	 /**
	  * The last page number requested; it starts at 0, so a first call with refresh false also
	  * asks for page 1.
	  */
	 private int page;
	 /** The pages loaded so far; a later page is added to them. */
	 private UserZanInfo loaded;
	
	
	public UserZanPresenter(IUserZanView zanView){
		this.iview = zanView;
		if (evroVelController == null){
			evroVelController = ControllerFactory.getEvroVelController();
		}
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
	
	public  void getZanInfos(final String page , String pageSize){
		iview.startRequestData();
		userZanCallBack = new RequestDataCallback<UserZanInfo>() {
			
			@Override
			public void dataCallback(UserZanInfo obj) {
				iview.requestDataFinish();
				// Only an answer with error code "0" is stored. A null or failed answer still
				// reaches the view unchanged, and loaded keeps the earlier pages.
				if (obj != null && "0".equals(obj.getErrorCode())) {
					if (!"1".equals(page) && loaded != null) {
						loaded.getResult().addAll(obj.getResult());
						obj = loaded;
					}
					loaded = obj;
				}
				iview.getUserInfo(obj);
				
			}
		};
		evroVelController.toPostUserZanInfo(page, pageSize, userZanCallBack);
	}
	
	public void getZanInfo(boolean refresh){
		if( refresh){
			page = 1;
		} else{
			page++;
		}
		getZanInfos(page+"" , PAGESIZE);
	}
	
	

}
