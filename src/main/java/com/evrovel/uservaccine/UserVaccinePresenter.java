/*
 * Loads the user's vaccine records through the controller from ControllerFactory and keeps the pet
 * list from the latest successful reply for the adapter to read. Every reply ends the view's
 * loading state first; an error code other than "0" shows the message instead and leaves the
 * earlier list in place.
 */
package com.evrovel.uservaccine;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.VaccineB;
import com.app.ecommerce.model.protocol.bean.VaccinePetLisB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class UserVaccinePresenter extends Presenter {

	private IUserVaccineView iview;
	private IEvroVelController evroVelController;
	private ArrayList<VaccinePetLisB> result;
	private RequestDataCallback<VaccineB> callback;

	public UserVaccinePresenter(IUserVaccineView iview) {
		this.iview = iview;
		this.evroVelController = ControllerFactory
				.getEvroVelController();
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

	/**
	 * Requests the vaccine records of the given user.
	 * 
	 * @param uid
	 */
	public void getVaccieB(String uid) {
		iview.startRequestData();
		callback = new RequestDataCallback<VaccineB>() {
			@Override
			public void dataCallback(VaccineB obj) {
				iview.requestDataFinish();
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						// Stored before fullData runs, because the adapter built in fullData reads
						// this list for its row count.
						result = obj.getResult().getPetList();

						iview.fullData(obj);
					} else {
						iview.showTosats(obj.getErrorMessage());
					}
				}
			}
		};
		this.evroVelController.toGetVaccineB(uid, callback);
	}

	/**
	 * Null until the first successful reply.
	 */
	public ArrayList<VaccinePetLisB> getResult() {

		return result;
	}

}
