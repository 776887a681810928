/*
 * Drives the pet detail screen by turning each user action into a controller request and the
 * response into view updates. Every action first calls startRequestData on the view, and its
 * callback calls requestDataFinish before anything else. A null response is shown as a
 * network-failure toast; an error code of "0" counts as success, and any other code shows the
 * server's error message. A successful detail load stores the result and its immune and disinsect
 * lists, which the getters then return. Submitting, listing and unlisting reload the details on
 * success, while deleting closes the activity.
 */
package com.evrovel.petdetial;

import android.content.Context;
import android.text.TextUtils;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PetDetilsQuchong;
import com.app.ecommerce.model.protocol.bean.PetInfoBJ;
import com.app.ecommerce.model.protocol.bean.PetInfoBjres;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.ShareUtils;

import java.util.ArrayList;

/** 
 * 宠粉详细页面
 */
public class PetDetialPresenter extends Presenter {

	// ui接口
	private IPetDetialView iview;
	// 请求控制接口
	private IEvroVelController evroVelController = null;
	/**
	 * Singleton controller used for submit, delete, list, unlist and cart requests; detail loading
	 * goes through evroVelController instead.
	 */
	private EvroVelControllerImpl controllerImpl;
	/** 添加收藏回调接口 */
	private RequestDataCallback<BaseModeB> addCollectionCallBack = null;

	/**
	 * Last successful detail result; null until getDogDetialData succeeds and replaced on each
	 * later success.
	 */
	private PetInfoBjres result;

	/**
	 * These two lists come from the stored result, so they stay null until the first successful
	 * detail load.
	 */
	private ArrayList<PetDetilsQuchong> immuneResult;
	private ArrayList<PetDetilsQuchong> disinsectResult;
	private boolean flag = false;

	public PetDetialPresenter(IPetDetialView iview) {
		this.iview = iview;
		this.evroVelController = ControllerFactory.getEvroVelController();
		if (controllerImpl == null) {
			controllerImpl = EvroVelControllerImpl.getInstance();
		}
	}

	@Override
	public void onCreate(Context context) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public IView getIView() {
		return iview;
	}

	/**
	 * 获取宠粉详细信息
	 */
	public void getDogDetialData(String PetId) {
		// Pairs with the requestDataFinish call that opens the callback, so the view's loading
		// state is always ended whatever the response.
		this.iview.startRequestData();
		RequestDataCallback<PetInfoBJ> callBack = new RequestDataCallback<PetInfoBJ>() {

			@Override
			public void dataCallback(PetInfoBJ obj) {
				iview.requestDataFinish();
				if (obj == null) {
					ToastUtil.showShort(iview.getActivity(), "网络链接失败异常,请稍后再试");
				} else {
					String errorcode = obj.getErrorCode();
					if (errorcode.equals("0")) {
						result = obj.getResult();
						// Both lists are stored before getData runs, so the view can read them
						// through the getters while handling getData.
						immuneResult = obj.getResult().getImmuneList();
						disinsectResult = obj.getResult().getDisinsectList();
						// Passes the whole response, not just the stored result, to the view.
						iview.getData(obj);
					} else {
						ToastUtil.showShort(iview.getActivity(), obj.getErrorMessage());
					}
				}
			}
		};
		this.evroVelController.toGetPetDetial(callBack, PetId, false);

	}

	public PetInfoBjres getResult() {
		return this.result;
	}

	public ArrayList<PetDetilsQuchong> getImmuneResult() {
		return this.immuneResult;
	}

	public ArrayList<PetDetilsQuchong> getDisinsectResult() {
		return this.disinsectResult;
	}

	/**
	 * 提交审核 petId 宠物id
	 */
	public void toCommitPet(final String petId) {
		this.iview.startRequestData();
		RequestDataCallback<BaseModeB> callBack = new RequestDataCallback<BaseModeB>() {
			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if (obj == null) {
					ToastUtil.showShort(iview.getActivity(), "网络链接失败异常,请稍后再试");
				} else {
					String errorcode = obj.getErrorCode();
					if (TextUtils.equals("0", errorcode)) {
						// On success the details are reloaded with the same id, which starts a
						// second startRequestData and requestDataFinish cycle.
						getDogDetialData(petId);
					} else {
						ToastUtil.showShort(iview.getActivity(), obj.getErrorMessage());
					}
				}
			}
		};
		// Arguments go in the order id then callback here, the reverse of the toGetPetDetial call.
		this.controllerImpl.getAuditPet(petId, callBack);
	}

	/**
	 * 删除宠物
	 */
	public void toDeletePet(String petId) {
		this.iview.startRequestData();
		this.controllerImpl.getDeletePet(petId, new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if (obj == null) {
					ToastUtil.showShort(iview.getActivity(), "网络链接失败异常,请稍后再试");
				} else {
					if (TextUtils.equals("0", obj.getErrorCode())) {
						ToastUtil.showShort(iview.getActivity(), "删除成功");
						// On success the hosting activity is closed and no reload is made for the
						// deleted id.
						iview.getActivity().finish();
					} else {
						ToastUtil.showShort(iview.getActivity(), obj.getErrorMessage());
					}
				}
			}
		});
	}

	/**
	 * 上架
	 */
	public void toUppet(final String petId) {
		this.iview.startRequestData();
		this.controllerImpl.getUpPet(petId, new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if (obj == null) {
					ToastUtil.showShort(iview.getActivity(), "网络链接失败异常,请稍后再试");
				} else {
					if (TextUtils.equals("0", obj.getErrorCode())) {
						ToastUtil.showShort(iview.getActivity(), "上架成功");
						// Reloads the details so the view is refreshed after listing.
						getDogDetialData(petId);
					} else {
						ToastUtil.showShort(iview.getActivity(), obj.getErrorMessage());
					}
				}
			}
		});
	}

	/**
	 * 下架
	 */
	public void getDownPet(final String petId) {
		this.iview.startRequestData();
		this.controllerImpl.getDownPet(petId, new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if (obj == null) {
					ToastUtil.showShort(iview.getActivity(), "网络链接失败异常,请稍后再试");
				} else {
					if (TextUtils.equals("0", obj.getErrorCode())) {
						ToastUtil.showShort(iview.getActivity(), "下架成功");
						// Reloads the details so the view is refreshed after unlisting.
						getDogDetialData(petId);
					} else {
						ToastUtil.showShort(iview.getActivity(), obj.getErrorMessage());
					}
				}
			}
		});
	}

	/**
	 * 分享
	 */
	public void toSharePet(String PetId) {
		// Only the pet id is handed to ShareUtils; no request runs and the loading state is left
		// unchanged.
		ShareUtils.shareWeburl(iview.getActivity(), PetId);
	}

	public void setSjorUser(boolean flag) {
		this.flag = flag;
	}

	/**
	 * 添加购物车
	 */
	public void addToCart(String userId, String GoodsId) {
		this.iview.startRequestData();
		RequestDataCallback<BaseModeB> callBack = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if (obj == null) {
					ToastUtil.showShort(iview.getActivity(), "网络链接失败异常,请稍后再试");
				} else {
					String errorcode = obj.getErrorCode();
					// Any non-zero error code is reported with the fixed already-added message,
					// not the server's message.
					if (TextUtils.equals("0", errorcode)) {
						ToastUtil.showShort(iview.getActivity(), "加入购物车成功");
					} else {
						ToastUtil.showShort(iview.getActivity(), "您已经添加过了");
					}
					// notifa runs after either outcome, but not when the response is null.
					iview.notifa();
				}
			}
		};
		this.controllerImpl.toaddToCart(callBack, userId, GoodsId);
	}

}
