/*
 * Callbacks that the user-edit widget and its presenter use to reach the hosting screen: toasts,
 * closing, activity access, photo capture and the return to the user page.
 */
package com.evrovel.useredit;

import android.app.Activity;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.ui.IView;

public interface IUserEditWidgetView extends IView{

	public void showToasts(String value);
	
    public void onFinish();
    
    public Activity getActivity();
    
    public void takePicture(RequestDataCallback<String> callback);
    
    public void backToUser();
}
