/*
 * Loads the list of question types and posts a new question through the controller from
 * ControllerFactory, reporting each outcome back through the IWriteQuestionView. A successful type
 * request stores the list and then calls fullTagData, so the view reads getQuestionB only after
 * that callback. A successful post shows a toast and then closes the view. Both requests treat
 * error code "0" as success and otherwise toast the server's error message.
 */
package com.evrovel.writequestion;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.QuestionTypeB;
import com.app.ecommerce.model.protocol.bean.QuestionTypeResultB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class WriteQuestionPresenter extends Presenter {
	private IWriteQuestionView iview;
	private IEvroVelController evroVelController=null;
	private RequestDataCallback<QuestionTypeB>questionTypeCallBack;
	private RequestDataCallback<BaseModeB>postQuestionCallBack;
	/**
	 * Null until a type request succeeds, so getQuestionB returns null before fullTagData has
	 * fired.
	 */
	private ArrayList<QuestionTypeResultB> questionType_result;
	private String questionType="";
	
	
	

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public WriteQuestionPresenter(IWriteQuestionView iview) {
		super();
		this.iview = iview;
		// The controller is fetched once per presenter and is reused for both requests.
		evroVelController=ControllerFactory.getEvroVelController();
		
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
    * 获取问题类型
    */
	public void getQuestionTypeB(){
		// Starts the view's loading state; requestDataFinish ends it once the callback passes
		// checkCallbackData.
		iview.startRequestData();
	   questionTypeCallBack =new RequestDataCallback<QuestionTypeB>() {
		
		@Override
		public void dataCallback(QuestionTypeB obj) {
			if(checkCallbackData(obj, true)){//检测返回对象
				iview.requestDataFinish();
				if(obj.getErrorCode().equals("0")){
					questionType_result =obj.getResult();
					// The view pulls the stored list from getQuestionB in this callback, which is
					// why the assignment above must come first.
					iview.fullTagData();
					
				}else{
					iview.showToats(obj.getErrorMessage());
				}
				
			}
			
		}
	};
	evroVelController.togetQuestionTypeB(questionTypeCallBack);
	}
	public ArrayList<QuestionTypeResultB> getQuestionB(){
		return questionType_result;
	}
	/**
	 * 发表问题
	 * @param userId
	 * @param title
	 * @param msg
	 * @param questionType
	 */
	public void PostQuestion(String userId,String title,String msg,String questionType){
		iview.startRequestData();
		 postQuestionCallBack =new RequestDataCallback<BaseModeB>() {
				
				@Override
				public void dataCallback(BaseModeB obj) {
					// The loading state ends before the response is checked, so it ends even if
					// checkCallbackData rejects the object.
					iview.requestDataFinish();
					if(checkCallbackData(obj, true)){//检测返回对象
						if(obj.getErrorCode().equals("0")){
							iview.showToats("发表成功");
							// Runs after the success toast, so the message is queued before the
							// host is told to close.
							iview.onFinish();
						}else {
							iview.showToats(obj.getErrorMessage());}
					}
					
				}
			};
			evroVelController.toPostQuestion(postQuestionCallBack, userId, title, msg, questionType);
		
		
		
		
	}

}
