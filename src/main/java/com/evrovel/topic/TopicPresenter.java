/*
 * Fetches all topics through the shared controller and keeps the latest list for the adapter to
 * read. getAllTopic tells the view that a request has started. The callback then ends the loading
 * state and checks the response. It either stores the list and calls fulldata, or it shows the
 * server's error message. Each success replaces the stored list instead of appending to it.
 */
package com.evrovel.topic;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.TopicB;
import com.app.ecommerce.model.protocol.bean.TopicResultB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class TopicPresenter extends Presenter{
	private ITopicView iview;
	private IEvroVelController chongBaoController;
	/**
	 * This is null until a response with error code "0" arrives, and each later success overwrites
	 * it.
	 */
	private ArrayList<TopicResultB> result;
	
	private RequestDataCallback<TopicB> topicListCallback;
	
	public TopicPresenter(ITopicView iview) {
		this.iview = iview;
		this.chongBaoController = ControllerFactory.getEvroVelController();
	}
	
	@Override
	public void onCreate(Context ctx) {}

	@Override
	public void onDestroy() {}

	@Override
	public IView getIView() {
		return iview;
	}

	
	public void getAllTopic(){
		iview.startRequestData();
		topicListCallback = new RequestDataCallback<TopicB>() {
			@Override
			public void dataCallback(TopicB obj) {
				// The loading state ends before any validation, so it ends whether or not the
				// payload passes.
				iview.requestDataFinish();
				// Only a payload accepted by the inherited check is examined further.
				if(checkCallbackData(obj, true)){
					// Error code "0" marks success. Any other code shows the server's message, and
					// the previous list is left unchanged.
					if (obj.getErrorCode().equals("0")) {
						result = obj.getResult();
						iview.fulldata();
					} else {
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		chongBaoController.togetAllTopic(topicListCallback);

	}
	
	public ArrayList<TopicResultB> getResult() {
		return result;
	}
}
