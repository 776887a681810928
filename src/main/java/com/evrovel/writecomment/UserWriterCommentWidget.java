/*
 * Reply-to-comment screen body: a title bar with back and send actions above a text box. It serves
 * as the presenter's view, but forwards almost every view call to the host passed to
 * setWidgetView, so setWidgetView must run before any click or request. On send it reads the
 * host's form and uses the form's type to choose toDarenWenda or toPostWrireComment.
 */
package com.evrovel.writecomment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;

public class UserWriterCommentWidget extends BaseWidget implements IUserWriterCommentView,View.OnClickListener{

    private ImageButton btn_top_left;
    private TextView txt_top_center,txt_top_right;
    private EditText edit_write_comment;
    private IUserWriterCommentWidgetView iview;
    private UserWriterCommentPresenter presenter;

    public UserWriterCommentWidget(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    public UserWriterCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserWriterCommentWidget(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent() {
        // Inflates the layout and turns on the title bar's back button, title and send label.
        // addViewAction depends on btn_top_left and txt_top_right being found here.
        loadLayout(R.layout.widget_userwritecomment);
        btn_top_left = (ImageButton)findViewById(com.ecommerce.R.id.btn_top_left);
        txt_top_center = (TextView)findViewById(com.ecommerce.R.id.txt_top_center);
        txt_top_center.setText("回复评论");
        txt_top_center.setVisibility(VISIBLE);
        btn_top_left.setVisibility(VISIBLE);
        txt_top_right = (TextView)findViewById(com.ecommerce.R.id.txt_top_right);
        txt_top_right.setVisibility(VISIBLE);
        txt_top_right.setText("发送");
        edit_write_comment = (EditText)findViewById(R.id.edit_write_comment);
    }

    @Override
    public void setWidgetView(IView view) {
        // The cast throws ClassCastException unless the host implements
        // IUserWriterCommentWidgetView.
        this.iview = (IUserWriterCommentWidgetView)view;
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    protected void addViewAction() {
        btn_top_left.setOnClickListener(this);
        txt_top_right.setOnClickListener(this);
    }

    @Override
    public Presenter getPresenter() {
        if (presenter == null) {
            // The presenter gets this widget as its view, so its loading notices and getActivity
            // calls reach the host through the forwarding methods below.
            presenter = new UserWriterCommentPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public void startRequestData() {
        iview.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        iview.requestDataFinish();
    }

    @Override
    public void requestDataFail(String error) {
        iview.requestDataFail(error);
    }

    /**
     * Left empty: the back button calls the host's onFinish, not this one.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public Activity getActivity() {
        return iview.getActivity();
    }

    @Override
    public void showToasts(String msg) {
        iview.showToasts(msg);
    }

    @Override
    public WrireCommentForm getForm() {
        return iview.getForm();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(vId == com.ecommerce.R.id.btn_top_left){
            iview.onFinish();
        } else if(vId == com.ecommerce.R.id.txt_top_right){
            // TextUtils.isEmpty only rejects zero length, so text made only of spaces is still
            // sent.
            if(TextUtils.isEmpty(edit_write_comment.getText().toString())){
                iview.showToasts("请输入评论内容");
            } else {
                WrireCommentForm from = iview.getForm();
                // The form's type is compared with the daren_wenda string resource; any other
                // value, including null, takes the ordinary comment path.
                if(getResources().getString(R.string.daren_wenda).equals(from.getType())){
                    // presenter is set only by getPresenter, which must have run before a send tap
                    // reaches this point.
                    presenter.toDarenWenda(from.getParentId(), edit_write_comment.getText().toString(),
                            from.getUserId(),from.getReplyUserId());
                }else{
                    presenter.toPostWrireComment(from.getParentId(), edit_write_comment.getText().toString(),
                            from.getUserId(),from.getReplyUserId());
                }

            }
        }
    }

}
