/*
 * Fetches system notifications for a user through the shared controller and keeps the returned
 * list for the adapter to read. A request first tells the view that loading has started. In the
 * callback it ends the loading state, then either stores the result and asks the view to fill its
 * list, or shows the server's error message.
 */
package com.evrovel.system.notify;

import android.content.Context;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.SystemNotifyB;
import com.app.ecommerce.model.protocol.bean.SystemNotifyResultB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class SysetmNotifyPresenter extends Presenter{

    private ISysetmNotifyView iview;
	private IEvroVelController evroVelController;
	private RequestDataCallback<SystemNotifyB> callback;
	/**
	 * Stays null until a successful response arrives; the adapter treats null as an empty list.
	 */
	private ArrayList<SystemNotifyResultB> result;
	private ImagePresenter imagePresenter;
	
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

	public SysetmNotifyPresenter(ISysetmNotifyView iview) {
        this.iview = iview;
        imagePresenter = new ImagePresenter(-1);
        evroVelController = ControllerFactory.getEvroVelController();

	}
    public void getSystemNotifyB(String uid){
        iview.startRequestData();
        callback = new RequestDataCallback<SystemNotifyB>() {
            @Override
            public void dataCallback(SystemNotifyB obj) {
                iview.requestDataFinish();
                // Error code "0" marks success; any other code shows the message and leaves the
                // previously stored result in place.
                if (obj.getErrorCode().equals("0")) {
                    result = obj.getResult();
                    iview.fullData();
                } else {
                	iview.showToasts(obj.getErrorMessage());
                }
            }
        };
        // The callback field is replaced on each call, so only the latest request's callback is
        // held here.
        evroVelController.toGetSystemNotifyB(callback,uid);
    }
    public   ArrayList< SystemNotifyResultB>  getResultB(){
        return result;
    }
}
