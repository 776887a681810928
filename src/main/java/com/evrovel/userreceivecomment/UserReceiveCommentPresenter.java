/*
 * Fetches the list shown by the received-comment screen in 20-row pages and keeps the merged
 * result for the adapter. getData sets the page counter, and getUserReceiveComment sends the
 * request that matches the form type. On success, page 1 replaces the result and later pages
 * append to it, then the view's fulldata rebinds the list. It also loads the question-type tags
 * for the "wenda_group" mode and prepends two fixed entries to them.
 */
package com.evrovel.userreceivecomment;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.QuestionTypeB;
import com.app.ecommerce.model.protocol.bean.QuestionTypeResultB;
import com.app.ecommerce.model.protocol.bean.UserReceiveCommentB;
import com.app.ecommerce.model.protocol.bean.UserReceiveCommentResultB;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

public class UserReceiveCommentPresenter extends Presenter {

	private IUserReceiveCommentView iview;
	private IEvroVelController evroVelController = null;
	private UserReceiveCommentResultB result;
	private RequestDataCallback<UserReceiveCommentB> callback = null;
	/**
	 * One-based page counter; only getData changes it.
	 */
	private int pages = 1;

	public UserReceiveCommentPresenter(IUserReceiveCommentView iview) {
		this.iview = iview;
		evroVelController = ControllerFactory.getEvroVelController();
	}

	/**
	 * Tag id sent with "wenda_group" requests: "" for the all tag, "0" for common questions,
	 * otherwise a server tag id.
	 */
	private String questionType = "";

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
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

	public void getUserReceiveComment(String uid, String page, String pageSize) {

		// A new callback is created for each request; it reads the pages value at the time the
		// response arrives.
		callback = new RequestDataCallback<UserReceiveCommentB>() {

			@Override
			public void dataCallback(UserReceiveCommentB obj) {
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						// Page 1 replaces the result object outright; later pages are added to
						// its list after the pages already shown.
						if (pages == 1) {
							result = obj.getResult();
						} else {
							// An empty later page leaves the list unchanged and shows a "no more
							// data" toast, but fulldata still runs so the pull indicator is reset.
							if (obj.getResult().getList().size() > 0) {
								result.getList().addAll(
										obj.getResult().getList());
							} else {
								ToastUtil.showShort(
										iview.getActivity(),
										 "没有更多的数据了");
							}
						}
						iview.fulldata();
					} else {
						iview.showTosat(obj.getErrorMessage());
						// Ends the pull, as a failed request does.
						iview.requestDataFail(obj.getErrorMessage());
					}
				}
			}
		};
		// Exactly one request is sent per known type; an unrecognised type sends nothing, so no
		// callback fires. "wenda_group" passes the question type instead of the user id.
		if (iview.getForm().getType().equals("comment")) {
			evroVelController.toGetUserReceiveComment(callback, uid, page,
					pageSize);
		} else if (iview.getForm().getType().equals("zan")) {
			evroVelController.toGetUserReceiveZan(callback, uid, page,
					pageSize);
		} else if (iview.getForm().getType().equals("wenda")) {
			evroVelController.toGetUserReceiveWenda(callback, uid, page,
					pageSize);
		}else if(iview.getForm().getType().equals("wenda_group")){
			evroVelController.getQaQestion(callback,getQuestionType(),page,pageSize);
		}
	}

	public UserReceiveCommentResultB getResult() {
		return result;
	}

	/**
	 * 获取数据
	 */
	public void getData(boolean isFirst) {
		// For example, getData(true) requests page "1", and two following getData(false) calls
		// request "2" and then "3", always with a page size of "20".
		if(isFirst){
			pages = 1;
		}else{
			pages = pages + 1;
		}
		this.getUserReceiveComment(RuntimeData.getInstance().getSettingData()
				.getUuid(), pages+ "", "20");
	}

	// 获取问答的类型
	private RequestDataCallback<QuestionTypeB> questionTypeCallBack;
	private ArrayList<QuestionTypeResultB> questionType_result;

	public void getQuestionTypeB() {
		// Shows the loading dialog, which requestDataFinish closes only once the response passes
		// checkCallbackData.
		iview.startRequestData();
		questionTypeCallBack = new RequestDataCallback<QuestionTypeB>() {
			@Override
			public void dataCallback(QuestionTypeB obj) {
				if (UserReceiveCommentPresenter.this.checkCallbackData(obj, true)) {
					iview.requestDataFinish();
					if (obj.getErrorCode().equals("0")) {
						QuestionTypeResultB result_all = new QuestionTypeResultB();
						QuestionTypeResultB result_common = new QuestionTypeResultB();
						result_all.setName("全部");
						result_all.setId("");

						result_common.setName("常见问题");
						result_common.setId("0");

						// Inserting both at index 0 puts the all tag (id "") first and the common
						// tag (id "0") second, ahead of the server's types.
						obj.getResult().add(0, result_common);
						obj.getResult().add(0, result_all);

						questionType_result = obj.getResult();

						iview.fullTagData();
					} else {
						iview.showTosat(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.togetQuestionTypeB(questionTypeCallBack);
	}

	public ArrayList<QuestionTypeResultB> getQuestionB() {
		return questionType_result;
	}

}
