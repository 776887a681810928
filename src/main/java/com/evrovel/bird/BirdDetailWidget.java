/*
 * Custom view that holds the detail screen's header bar, list and contact button. It acts as the
 * IBirdView for BirdDetailPresenter while forwarding most calls to the IBirdWidgetView host
 * activity. The host must be set through setWidgetView before onCreateContent, which reads the pet
 * id from it and starts the request. When the presenter's callback succeeds, getTitle sets the
 * header and getData installs a fresh BirdDetailAdapter. Clicks on back, share and contact go back
 * to the host.
 */
package com.evrovel.bird;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;

public class BirdDetailWidget extends BaseWidget implements IBirdView, View.OnClickListener {

    /**
     * The host activity, cast from IView in setWidgetView; a host that does not implement
     * IBirdWidgetView fails there with ClassCastException.
     */
    private IBirdWidgetView iview;

    private BirdDetailPresenter presenter;
    private ListView listview_birdDetail;
    private ImageButton mBack;// 返回
    private TextView mTitle;// 标题
    private ImageButton mShare;// 右上角的按钮
    private TextView mConnect;//联系客服
    private PetIdForm idFrom;

    public BirdDetailWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BirdDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BirdDetailWidget(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_birddetail);
        // Kept for the share click, which needs the same pet id later.
        idFrom = iview.getIdFrom();
        mBack = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        mTitle = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        mShare = (ImageButton) findViewById(com.ecommerce.R.id.imgbtn_top_right);
        listview_birdDetail = (ListView) findViewById(R.id.lv_bird);
        mConnect = (TextView) findViewById(R.id.connect_kefu);
        mShare.setVisibility(View.VISIBLE);
        mShare.setBackgroundResource(com.ecommerce.R.drawable.img_share_bg);
        // presenter is filled only by getPresenter, so that method must already have run when this
        // line executes.
        presenter.getBirdDetail(idFrom.getPetId());
    }

    @Override
    public void getTitle(String categoryName) {
        // A null name falls back to a fixed label, while an empty name is shown as empty.
        mTitle.setText(categoryName == null ? "鹦鹉" : categoryName);
    }

    @Override
    public void setWidgetView(IView iview) {
        this.iview = (IBirdWidgetView) iview;
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    protected void addViewAction() {
        mBack.setOnClickListener(this);
        mConnect.setOnClickListener(this);
        mShare.setOnClickListener(this);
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
    public Presenter getPresenter() {
        if (presenter == null) {
            // Created lazily and reused, so every caller gets the same presenter bound to this
            // widget.
            presenter = new BirdDetailPresenter(this);
        }
        return presenter;
    }

    @Override
    public void requestDataFinish() {
        iview.requestDataFinish();
    }

    @Override
    public void requestDataFail(String mes) {
        iview.requestDataFail(mes);
    }

    @Override
    public PetIdForm getIdFrom() {
        return iview.getIdFrom();
    }

    @Override
    public void showToast(String mes) {
        iview.showToast(mes);
    }

    @Override
    public void getData() {
    	// The loading state is closed here because the presenter's success path calls getData, not
    	// requestDataFinish.
    	iview.requestDataFinish();
        // A new adapter is created for each successful load; it reads rows from the presenter
        // instead of taking a copy.
        BirdDetailAdapter adapter = new BirdDetailAdapter(listview_birdDetail, presenter, this);
        listview_birdDetail.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case com.ecommerce.R.id.btn_top_left:
        	finishActivity();
            break;
        case com.ecommerce.R.id.imgbtn_top_right:
        	share(idFrom.getPetId());
        	break;
        case R.id.connect_kefu:
        	// Contact needs a non-empty uuid in the runtime settings; without one the user only
        	// gets a toast asking them to log in.
        	if(TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())){
        		ToastUtil.showShort(iview.getActivity(), "请登录");
        	}else{
        		connect();
        	}
        	break;
        default:
            break;
        }
    }

    @Override
    public void finishActivity() {
    	iview.finishActivity();
    }

    @Override
    public void showWeb(String webUrl) {
    	iview.showWeb(webUrl);
    }

    @Override
    public Context getActivity() {
        return iview.getActivity();
    }

    @Override
    public void connect() {
    	iview.connect();
    }

    @Override
    public void share(String petId) {
    	iview.share(petId);
    }

}
