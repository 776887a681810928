/*
 * Requests paged pet lists through the controller from ControllerFactory and keeps them in one
 * result list that the adapter reads through getResult(). Plain, filtered and ordered loads each
 * have their own page counter but share that list. Page 1 replaces the list, later pages append to
 * it, and then the view is told through getData, getFilterBack or getOrderBack. Each list request
 * calls startRequestData before sending and requestDataFinish when its callback runs. getCitys
 * loads the city list into its own field, which getCityResult() returns.
 */
package com.evrovel.petshow;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.bean.CityBean;
import com.app.ecommerce.model.bean.CityResult;
import com.app.ecommerce.model.form.FilterFrom;
import com.app.ecommerce.model.protocol.bean.PetShowInfoB;
import com.app.ecommerce.model.protocol.bean.PetShowListB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class PetShowPresenter extends Presenter {
	
	private IPetShowView iview =null;
	private IEvroVelController evroVelController = null;
	private PetShowListB petShowListB;
	private RequestDataCallback<PetShowListB> orderCallBack ;
	private RequestDataCallback<PetShowListB> petShowListCallBack = null;
	private RequestDataCallback<PetShowListB> petScreenListCallBack = null;
	private RequestDataCallback<CityBean> cityCallBack = null;
	/**
	 * Shared by the plain, filtered and ordered list paths, so each load overwrites what the
	 * others stored. It stays null until the first successful response.
	 */
	private ArrayList<PetShowInfoB> result;
	private ArrayList<CityResult> cityResult;
	 public PetShowPresenter(IPetShowView iView){
		 this.iview = iView;
		 evroVelController = ControllerFactory.getEvroVelController();
	 }
	@Override
	public void onCreate(Context context) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public IView getIView() {
		return this.iview;
	}
	/**
	 * 获取列表数据，isFrist 为 true 时从第一页开始。
	 */
	private int pages;
 	/**
 	 * A null isFrist throws on unboxing. Otherwise true restarts at page 1 and false asks for the
 	 * next page, e.g. true, false, false requests pages "1", "2" and "3", each with page size "5".
 	 */
 	public void getData(Boolean isFrist,String activityId,String categoryId,String categoryName){
		 if (isFrist) {
			pages =1;
		}else {
			pages = pages+1;
		}
 		getDogShowList(activityId, categoryId, categoryName, pages+"", "5");
	 }
	 
	 public void getDogShowList(String activityId,String categoryId,String categoryName,String page,String pagesize){
		 iview.startRequestData();
		 petShowListCallBack = new RequestDataCallback<PetShowListB>() {

			 @Override
			 public void dataCallback(PetShowListB obj) {
				 iview.requestDataFinish();
				 // The data is used only when checkCallbackData accepts obj. The callback reads
				 // pages as it is when the response arrives, so a newer getData call changes which
				 // branch runs.
				 if(checkCallbackData(obj, true)){
					 if (obj.getErrorCode().equals("0")) {
						 if (pages == 1) {
							 result = obj.getResult().getList();
							 iview.getData();
						 }else {
							 // Later pages extend the existing list object, which is the same
							 // object an adapter built after page 1 holds.
							 result.addAll(obj.getResult().getList());
							 iview.getData();					
						 }
					 }else {
						 iview.requestDataFail("error");
					 }
					
				 }
				 
			 }
		 };
		 evroVelController.togetCatDogShowList(petShowListCallBack,activityId, categoryId, categoryName,page, pagesize);
	 }
	 
	 public ArrayList<PetShowInfoB> getResult(){
		 return result;
	 }
	 private int filterPages;//screen 条件
	 public void getFilter(Boolean isFrist,String tag,FilterFrom filterform){
		 if (isFrist) {
			 filterPages=1;
		 }else {
			 filterPages ++;
		 }
		 toGetFilterResult(filterPages+"","5",tag,filterform);
	 }
	 
	 public void toGetFilterResult(String page,String pageSize,String tag,FilterFrom filterform){
		 iview.startRequestData();
		 petScreenListCallBack = new RequestDataCallback<PetShowListB>() {

			 @Override
			 public void dataCallback(PetShowListB obj) {
				 iview.requestDataFinish();
				 // A null response or an errorCode other than "0" reports failure. Otherwise
				 // filterPages decides between replacing and appending, as in the plain list path.
				 if (obj != null && obj.getErrorCode().equals("0")) {
					 if (filterPages == 1) {
						 result = obj.getResult().getList();
						 iview.getFilterBack();
					 }else {
						 result.addAll(obj.getResult().getList());
						 iview.getFilterBack();					
					 }
				 }else {
					 iview.requestDataFail("error");
				 }
			 }
		 };
		 evroVelController.toGetScreenPet(petScreenListCallBack, filterform, page, pageSize, tag);
	 }
	 public void getCitys(){
		 // Unlike the list requests, this one makes no startRequestData or requestDataFinish
		 // calls. A null response maps to netUnable and an errorCode other than "0" maps to
		 // netUnablePrompt.
		 cityCallBack = new RequestDataCallback<CityBean>() {

			@Override
			public void dataCallback(CityBean obj) {
				if (obj!=null) {
					if (obj.getErrorCode().equals("0")) {
						cityResult = obj.getResult();
						iview.getCityResult();
					}else {
						iview.netUnablePrompt();
					}
				}else {
					iview.netUnable();
				}
				
				
			}
		};
		evroVelController.togetCityList(cityCallBack);
	 }
	 public ArrayList<CityResult> getCityResult(){
		 return cityResult;
	 }
	 private int orderPages;
	 /**
	  * Counts pages the same way as getData but with orderPages, and passes the extra order value
	  * on to the controller.
	  */
	 public void getOrderData(Boolean isFrist,String activityId,String categoryId,String categoryName,String order){
		 if (isFrist) {
			 orderPages=1;
		 }else {
			 orderPages ++;
		 }
		 getOrderList(activityId,categoryId,categoryName,order,orderPages+"","5");
	 }
	 public void getOrderList(final String activityId,final String categoryId,final String categoryName,final String order,String page,String pageSize){
		 iview.startRequestData();
		 orderCallBack = new RequestDataCallback<PetShowListB>() {
			
			@Override
			public void dataCallback(PetShowListB obj) {
				iview.requestDataFinish();
				if (obj != null && obj.getErrorCode().equals("0")) {
					if (orderPages == 1) {
						 result = obj.getResult().getList();
						 iview.getOrderBack();
					 }else {
						 result.addAll(obj.getResult().getList());
						 iview.getOrderBack();					
					 }
				 }else {
					 iview.requestDataFail("error");
				 }
				
			}
		};
		evroVelController.toGetOrderList(activityId, categoryId, categoryName, order, page, pageSize, orderCallBack);
	}
}
