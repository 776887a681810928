package com.evrovel.usercollect;

import android.content.Context;
import android.widget.Toast;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.UserCollcetInfo;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;

/**
 * Loads the user's favourites page by page and passes successful results to the view.
 */
public class UserCollectPresenter extends Presenter{

	private IUserCollectView iview;
	private IEvroVelController evroVelController;
	private RequestDataCallback<UserCollcetInfo> userCollcetCallBack;
	// 分页参数
	private final String PAGESIZE = "20";
	/**
	 * The page number is 1-based. It is set to 1 on refresh and incremented on load-more.
	 */
	private int page;
	/**
	 * The pages loaded so far. Its list is the one the adapter shows: a refresh refills it and a
	 * later page is added to it.
	 */
	private UserCollcetInfo loaded;
	
	public UserCollectPresenter(IUserCollectView iview) {
		super();
		this.iview = iview;
		if(evroVelController == null){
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

	/**
	 * A true argument restarts from page 1, and false requests the next page. Load-more before any
	 * refresh requests page 1, because page starts at 0 and is incremented.
	 */
	public void getCollectInfo(boolean isCanged) {
		if(isCanged){//刷新
			page = 1;
		}else{//加载更多
			page++;
		}
		getCollevtInfos(page+"", PAGESIZE);
		
	}

	
	private void getCollevtInfos(final String page,String pageSize){
		// The view is told loading has started before the request is sent. The callback reports
		// completion before checking the result.
		iview.startRequestData();
		userCollcetCallBack = new RequestDataCallback<UserCollcetInfo>() {
			@Override
			public void dataCallback(UserCollcetInfo obj) {
				iview.requestDataFinish();
				if (checkCallbackData(obj,true)) {
					// Only error code "0" counts as success. Any other answer's message is shown
					// in a toast and is not passed to the view.
					if(obj.getErrorCode().equals("0")){
						if (loaded != null) {
							if ("1".equals(page)) {
								loaded.getResult().clear();
							}
							loaded.getResult().addAll(obj.getResult());
							obj = loaded;
						}
						loaded = obj;
						iview.getUserInfo(obj);
					}else{
						ToastUtil.makeText(iview.getActivity(), obj.getErrorMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			
		};
		evroVelController.toPostUserCollcetInfo(page,pageSize, userCollcetCallBack);
	}
	
}
