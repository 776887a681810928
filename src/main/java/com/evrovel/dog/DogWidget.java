/*
 * Shows a tabbed, pull-to-refresh list of pet listings and forwards navigation and request-state
 * events to the hosting IDogWidgetView. The widget passes itself to a DogPresenter as its
 * IDogView. Tab clicks and pulls call toGetData with the static TYPE, and the presenter's getData
 * callback rebuilds the adapter. The host must be set through setWidgetView, and getPresenter must
 * already have created the presenter, before onCreateContent runs, since it uses both.
 */
package com.evrovel.dog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.protocol.bean.DogB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.activity.UserMessageActivity;
import com.evrovel.cku.ToastUtil;

public class DogWidget extends BaseWidget implements IDogView,
        View.OnClickListener {
    private LinearLayout mDogHome_Search;
    private Button mBtndog;
    private Button mBtnCat;
    private Button mBtnBrid;
    /**
     * Holds 0, 1 or 2 as set by btn_dogs, btn_cats and btn_yingwu, and is sent as the type string.
     * Being static, it is shared by every instance.
     */
    public static int TYPE = 0;
    private ImageButton mDogHome_News;
    private IDogWidgetView iview = null;
    private PullToRefreshListView pullToRefreshListView_dog;
    private DogAdapter dogAdapter = null;
    private DogPresenter presenter = null;
    /**
     * True asks for a first page and false for the next one. A pull-up sets it to false, and
     * getData sets it back to true once that page arrives.
     */
    private boolean Tag = true;
    private LinearLayout containerLine;
    /**
     * Tab button currently marked selected, so the next tab click can unmark it.
     */
    private View lastView;
    private Handler handle;

    public DogWidget(Context context) {
        super(context);
    }

    public DogWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DogWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_dog);

        mDogHome_Search = (LinearLayout) findViewById(com.ecommerce.R.id.dog_home_search);
        mBtndog = (Button) findViewById(R.id.btn_dogs);
        mBtndog.setOnClickListener(this);
        mBtndog.setSelected(true);
        // The first tab starts selected, matching the initial request for type "0" below.
        lastView = mBtndog;
        mBtnCat = (Button) findViewById(R.id.btn_cats);
        mBtnCat.setOnClickListener(this);
        mBtnBrid = (Button) findViewById(R.id.btn_yingwu);
        mBtnBrid.setOnClickListener(this);
        containerLine = (LinearLayout) findViewById(R.id.btn_stats);
        mDogHome_News = (ImageButton) findViewById(com.ecommerce.R.id.dog_home_message);
        pullToRefreshListView_dog = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_dog);
        // BOTH lets a pull-down reload from page 1 and a pull-up load the next page of the current
        // TYPE.
        pullToRefreshListView_dog.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView_dog.setShowIndicator(false);
        pullToRefreshListView_dog.getListView().setSelector(com.ecommerce.R.color.transparent);
        pullToRefreshListView_dog.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                Tag = true;
                presenter.toGetData(Tag, TYPE + "");
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                Tag = false;
                presenter.toGetData(Tag, TYPE + "");
            }
        });
        // Shows the host's loading state before the first request for type 0 starts.
        iview.startRequestData();
        presenter.toGetData(Tag, "0");
    }

    @Override
    public void setWidgetView(IView iview) {
        this.iview = (IDogWidgetView) iview;
    }

    @Override
    protected void onAfterCreate() {
    }

    @Override
    protected void addViewAction() {
        // Opens search when the touch is released; returning true consumes every touch event on
        // the search bar.
        mDogHome_Search.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    iview.toSearch();
                }
                return true;
            }
        });
        mDogHome_News.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ecommerce.R.id.dog_home_message:
                // Messages need a logged-in user: an empty uuid only shows a login toast.
                if (TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
                    ToastUtil.showShort(iview.getActivity(), "请登录");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(iview.getActivity(), UserMessageActivity.class);
                    iview.getActivity().startActivity(intent);
                }
                break;
            // Each tab recolours the tab strip, shows loading, requests TYPE, and moves the
            // selected mark from lastView to the clicked button. Tag is true here unless a pull-up
            // reply is still pending, so switching tabs normally restarts at page 1.
            case R.id.btn_dogs:
                TYPE = 0;
                choosePageTAB(v);
                iview.startRequestData();
                presenter.toGetData(Tag, TYPE + "");
                mBtndog.setSelected(true);
                if (lastView != null) {
                    lastView.setSelected(false);
                }
                lastView = mBtndog;
                break;
            case R.id.btn_cats:
                choosePageTAB(v);
                TYPE = 1;
                iview.startRequestData();
                presenter.toGetData(Tag, TYPE + "");
                mBtnCat.setSelected(true);
                if (lastView != null) {
                    lastView.setSelected(false);
                }
                lastView = mBtnCat;
                break;
            case R.id.btn_yingwu:
                TYPE = 2;
                choosePageTAB(v);
                iview.startRequestData();
                presenter.toGetData(Tag, TYPE + "");
                mBtnBrid.setSelected(true);
                if (lastView != null) {
                    lastView.setSelected(false);
                }
                lastView = mBtnBrid;
                break;
        }
    }

    /**
     * Creates the presenter on the first call and returns the same one afterwards; onCreateContent
     * relies on it already existing.
     */
    @Override
    public Presenter getPresenter() {
        if (presenter == null) {
            presenter = new DogPresenter(this);
        }
        return presenter;
    }

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public void startRequestData() {
        // Clears any pending handler before the host shows loading.
        if (handle != null) {
            clearHandler(handle);
        }
        iview.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        iview.requestDataFinish();
    }

    @Override
    public void requestDataFail(String msg) {
        iview.requestDataFail(msg);
        // Ends the refresh animation so a failed pull does not stay spinning.
        pullToRefreshListView_dog.onRefreshComplete();
    }

    @Override
    public Activity getActivity() {
        return iview.getActivity();
    }

    @Override
    public void toSearch() {
        iview.toSearch();
    }

    @Override
    public void toDogShow(IdFrom idFrom) {
        if (handle != null) {
            clearHandler(handle);
        }
        iview.toDogShow(idFrom);
    }

    @Override
    public void getData(DogB dogB, String type) {
        // Stops the pull indicator and the loading state, then builds a fresh DogAdapter over the
        // list view each time a page arrives.
        pullToRefreshListView_dog.onRefreshComplete();
        iview.requestDataFinish();
        dogAdapter = new DogAdapter(pullToRefreshListView_dog.getListView(), this, type, presenter) {

            @Override
            public void clearHandle(Handler handle) {
            }
        };
        pullToRefreshListView_dog.setAdapter(dogAdapter);
        // After a pull-up page, jumps the list to position 130 and restores Tag, so tab clicks and
        // the next reload ask for page 1 again.
        if (!Tag) {
            pullToRefreshListView_dog.getListView().setSelection(130);
            Tag = !Tag;
        }

    }

    @Override
    public void showWeb(String url) {
        iview.showWeb(url);
    }

    /**
     * Colours the clicked tab with dingyue_color and every other child of the tab strip white.
     */
    private void choosePageTAB(View view) {
        for (int i = 0; i < containerLine.getChildCount(); i++) {
            View child = containerLine.getChildAt(i);
            child.setBackgroundColor(child == view ? iview.getActivity().getResources().getColor(com.ecommerce.R.color.dingyue_color)
                    : iview.getActivity().getResources().getColor(com.ecommerce.R.color.white));
        }
    }

    @Override
    public void clearHandler(Handler handler) {
        iview.clearHandler(handler);
    }
}
