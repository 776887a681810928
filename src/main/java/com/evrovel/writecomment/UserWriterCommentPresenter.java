/*
 * Sends a written reply to the server and reports the outcome on the view. Each send method tells
 * the view a request has started, then hands a callback to a controller. When the answer arrives,
 * the callback ends the loading state. If checkCallbackData accepts the response, error code "0"
 * shows a success toast and finishes the view's Activity, and any other code shows the server's
 * error message.
 */
package com.evrovel.writecomment;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;

public class UserWriterCommentPresenter extends Presenter {

    private IUserWriterCommentView iview;
    /**
     * Replaced on every send, so it only ever holds the latest request's callback.
     */
    private RequestDataCallback<BaseModeB> callback;
    private IEvroVelController evroVelController;

    public UserWriterCommentPresenter(IUserWriterCommentView view) {
        this.iview = view;
        // Used only by toPostWrireComment; toDarenWenda goes through
        // EvroVelControllerImpl.getInstance() instead.
        evroVelController = ControllerFactory.getEvroVelController();
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public IView getIView() {
        return this.iview;
    }

    public void toPostWrireComment(String parentId, String content,
                                           String userId, String replyUserId) {
        iview.startRequestData();
        callback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                // Runs before any check, so the loading state ends whatever the response holds.
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        ToastUtil.showShort(iview.getActivity(), "回复成功");
                        iview.getActivity().finish();
                    } else {
                        ToastUtil.showShort(iview.getActivity(), obj.getErrorMessage());
                    }
                }
            }
        };

        evroVelController.postWriteComment(callback, parentId, content, userId, replyUserId);
    }

    public void toDarenWenda(String parentId, String content,
                             String userId, String replyUserId) {
        iview.startRequestData();
        callback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        ToastUtil.showShort(iview.getActivity(), "回复成功");
                        iview.getActivity().finish();
                    } else {
                        ToastUtil.showShort(iview.getActivity(), obj.getErrorMessage());
                    }
                }
            }
        };

        // On this path replyUserId is not sent.
        EvroVelControllerImpl.getInstance().postDaRenAns(callback, parentId, content, userId);
    }
}
