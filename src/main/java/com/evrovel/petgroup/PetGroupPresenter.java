/*
 * Loads the pet group feed page by page and keeps the accumulated posts and the topic info that
 * PetGroupAdapter reads. When the view's getForm() is non-null, the topic's feed and then the
 * topic's info are requested; otherwise the general feed is. Each successful response updates the
 * shared fields and calls iview.fullData(), and the adapter reads them back through getResultB and
 * getTopicInfoResult.
 */
package com.evrovel.petgroup;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PetGroupB;
import com.app.ecommerce.model.protocol.bean.PetGroupResultListB;
import com.app.ecommerce.model.protocol.bean.TopicInfoB;
import com.app.ecommerce.model.protocol.bean.TopicInfoResultB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class PetGroupPresenter extends Presenter {
	private IPetGroupView iview;
	private IEvroVelController evroVelController;
	private RequestDataCallback<PetGroupB> callback;
	private ArrayList<PetGroupResultListB> result;
	/**
	 * Current page number, starting at 1; the feed callback reads it when the response arrives to
	 * choose between replacing and appending.
	 */
	private int pages = 1;
	private int mIndex;
	private RequestDataCallback<BaseModeB> postlickCallback;
	/**
	 * Null until a topic-info request succeeds; the adapter's header checks for that.
	 */
	private TopicInfoResultB topicInfoResult;
	private RequestDataCallback<TopicInfoB> topicInfoCallback;

	public PetGroupPresenter(IPetGroupView iview) {
		this.iview = iview;
		evroVelController = ControllerFactory.getEvroVelController();
	}

	@Override
	public void onCreate(Context ctx) {

	}

	@Override
	public void onDestroy() {

	}

	/**
	 * True restarts at page 1, false asks for the next page; e.g. after the first load and two
	 * more calls, pages is 3. Each request asks for 20 posts, and the Boolean must not be null,
	 * because unboxing it would throw.
	 */
	public void toGetData(Boolean isFrist) {

		if (isFrist) {
			pages = 1;
		} else {
			pages++;
		}
		getFeedB(RuntimeData.getInstance().getSettingData().getUuid(), pages
				+ "", "20");
	}

	@Override
	public IView getIView() {

		return iview;

	}

	public void getFeedB(String uid, String page, String pageSize) {
		iview.startRequestData();
		callback = new RequestDataCallback<PetGroupB>() {
			@Override
			public void dataCallback(PetGroupB obj) {

				// The loading state ends before the response is checked, so it also ends for
				// rejected or failed responses.
				iview.requestDataFinish();
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {

						// Page 1 replaces the list. Later pages append to it, starting a new
						// list if no earlier page has set result.
						if (pages == 1) {
							if (result != null) {
								result.clear();
							}
							result = obj.getResult().getList();
							iview.fullData();
							
						} else {
							if (result == null) {
								result = new ArrayList<PetGroupResultListB>();
							}
							result.addAll(obj.getResult().getList());
							iview.fullData();

						}
						// In topic mode the view is refreshed again once the topic info arrives;
						// otherwise fullData is called a second time here.
						if (iview.getForm() != null) {
							getTopicInfoB(iview.getForm().getTopicId());
						} else {
							iview.fullData();
						}

					} else {
						iview.showToasts(obj.getErrorMessage());

					}
				}

			}

		};
		// A set form sends the request to the topic feed, otherwise to the general feed; the uuid
		// goes as the user id.
		if(iview.getForm()!=null){
			evroVelController.toTopicGroupB(callback,iview.getForm().getTopicId(),page,pageSize,uid);
		}else{
			evroVelController.toGetPetGroupB(callback, uid, page, pageSize);
		}
		

	}

	/**
	 * Returns the field's list itself, null until the first page succeeds; the adapter relies on
	 * that null to show no rows.
	 */
	public ArrayList<PetGroupResultListB> getResultB() {

		return result;
	}

	/**
	 * positions indexes the post list (the adapter passes row - 1) and index is the tapped image;
	 * the post's image URLs are stored as temp data keyed by the uuid before the view gets the
	 * PhotoForm.
	 */
	public void setPhotoTempData(int index, int positions) {

		getAppController().setTempData(
				String.valueOf(RuntimeData.getInstance().getSettingData().getUuid()),
				getResultB().get(positions).getImageUrl());
		PhotoForm form = new PhotoForm();
		form.setCurrIndex(index);
		form.setUid(RuntimeData.getInstance().getSettingData().getUuid());
		form.setNickName(getResultB().get(positions).getNickName());
		form.setAlbums(getResultB().get(positions).getImageUrl());
		iview.checkPhoto(form);

	}
	
	/**
	 * Unlike getFeedB, this request neither starts nor ends the view's loading state; on success
	 * it stores the info and calls fullData so the header can show it.
	 */
	public void getTopicInfoB(String topicId){
		topicInfoCallback=new RequestDataCallback<TopicInfoB>() {

			@Override
			public void dataCallback(TopicInfoB obj) {
				if (checkCallbackData(obj, true)) {
				if(obj.getErrorCode().equals("0")){
					topicInfoResult=obj.getResult();
					iview.fullData();
			
				
				}else{
					iview.showToasts(obj.getErrorMessage());
				}
				
				}
				
			}
		};
		
		evroVelController.toGetTopicInfoB(topicInfoCallback, topicId);
	}
	
	public TopicInfoResultB getTopicInfoResult(){
		return topicInfoResult;
	}
}
