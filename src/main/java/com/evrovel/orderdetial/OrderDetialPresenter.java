/*
 * Presenter that sends payment and transport-way requests through the controller from
 * ControllerFactory and routes each asynchronous response back to the view. Each request method
 * builds a fresh callback and passes it with the request. That callback forwards the payload to
 * the view only when checkCallbackData accepts it and the error code is "0"; otherwise it toasts
 * the server's error message. Only the transport request shows and clears the view's loading
 * state.
 */
package com.evrovel.orderdetial;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.bean.ParamsTransportWay;
import com.app.ecommerce.model.bean.TransportWay;
import com.app.ecommerce.model.protocol.bean.PayCallBackB;
import com.app.ecommerce.model.protocol.bean.PayRequestB;
import com.app.ecommerce.model.protocol.bean.UnPayCallBackB;
import com.app.ecommerce.model.protocol.bean.WXPayCallBackB;
import com.app.ecommerce.ui.IView;

public class OrderDetialPresenter extends Presenter {

	/**
	 * Set once at construction; every callback dispatches to this view, and getIView returns it.
	 */
	private IOrderDetialView iview;
	private IEvroVelController evroVelController;
	/**
	 * Each pay method replaces its field with a new callback, so only the latest request's
	 * callback is held here.
	 */
	private RequestDataCallback<PayCallBackB> alipayCallBack;
	private RequestDataCallback<WXPayCallBackB> wxPayCallBack;
	private RequestDataCallback<UnPayCallBackB> unPayCallBack;
	
	public OrderDetialPresenter(IOrderDetialView iview) {
		super();
		this.iview = iview;
		evroVelController = ControllerFactory.getEvroVelController();
	}

	@Override
	public void onCreate(Context ctx) {

	}
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			msg.what = 1;
		}
	};
	
	@Override
	public void onDestroy() {
		
	}

	@Override
	public IView getIView() {
		return iview;
	}
	
public void toALiPay(PayRequestB payRequestB){
		
		alipayCallBack = new RequestDataCallback<PayCallBackB>() {
			@Override
			public void dataCallback(PayCallBackB obj) {
				// Unlike the other two pay callbacks, a null response is logged and dropped before
				// checkCallbackData is reached.
				if(obj == null){
					System.out.println("obj == null  null !!!!!!!!");
				}else{
					if (checkCallbackData(obj, true)) {
						// Error code "0" is the success case; a response with any other code, such
						// as "5", shows its error message instead.
						if (obj.getErrorCode().equals("0")) {
							iview.getAliData(obj);
						} else {
							iview.ShowToasts(obj.getErrorMessage());
						}
					}
				}
				
			}
		};
		evroVelController.toAlPay(payRequestB, alipayCallBack);
	}

	public void WXpay(PayRequestB payRequestB){
		
		wxPayCallBack = new RequestDataCallback<WXPayCallBackB>() {
			// obj is null-checked before logging, so a null response reaches checkCallbackData
			// to be filtered.
			@Override
			public void dataCallback(WXPayCallBackB obj) {
				System.out.println("微信errorcode "+(obj == null ? null : obj.getErrorCode()));
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						iview.getWXData(obj);
					} else {
						iview.ShowToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.toWXPay(payRequestB, wxPayCallBack);
	}
	
	public void UnPay(PayRequestB payRequestB){
		
		unPayCallBack = new RequestDataCallback<UnPayCallBackB>() {
			@Override
			public void dataCallback(UnPayCallBackB obj) {
				System.out.println("银联errorcode "+(obj == null ? null : obj.getErrorCode()));
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						iview.getUnData(obj);
					} else {
						iview.ShowToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.toUnPay(payRequestB, unPayCallBack);
	}
	
	public void getTransportWay(ParamsTransportWay params) {
		iview.startRequestData();
		RequestDataCallback<TransportWay> portCallback = new RequestDataCallback<TransportWay>() {
			@Override
			public void dataCallback(TransportWay obj) {
				// Loading ends before any check, so the view leaves the loading state even when
				// the response is rejected or reports an error.
				iview.requestDataFinish();
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						iview.updateTranspost(obj.getResult());
					} else {
						iview.ShowToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.toTransportWay(params,portCallback);
	}

}
