/*
 * A custom widget that hosts a pull-to-refresh list of the user's posts and acts as the view
 * interface for both its presenter and its adapter. Most view callbacks are forwarded to an outer
 * view given through setWidgetView. The presenter field is assigned only by getPresenter, so that
 * has to run before onCreateContent requests the first page. The outer view has to be set before
 * any forwarded call or getActivity is used. Every successful load goes through fullData, which
 * ends the refresh and rebuilds the adapter.
 */
package com.evrovel.userfeed;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.UserFeedResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.LoginAndShareUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserFeedWidget extends BaseWidget implements IUserFeedView, View.OnClickListener {

    private TextView txt_top_center;
    private PullToRefreshListView pullToRefreshListView_userfeed;
    private ImageButton btn_top_left;
    private UserFeedPresenter presenter;
    /**
     * Set by setWidgetView through a cast, so an outer view of another type throws
     * ClassCastException there.
     */
    private IUserFeedWidgetView iview;
    /**
     * Replaced by a new instance on every successful load.
     */
    private UserFeedAdapter adapter;

    public UserFeedWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UserFeedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserFeedWidget(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_userfeed);
        btn_top_left=(ImageButton)findViewById(com.ecommerce.R.id.btn_top_left);
        btn_top_left.setVisibility(View.VISIBLE);
        txt_top_center=(TextView)findViewById(com.ecommerce.R.id.txt_top_center);
        txt_top_center.setText("我的");
        txt_top_center.setVisibility(View.VISIBLE);
        pullToRefreshListView_userfeed=(PullToRefreshListView)findViewById(R.id.pullToRefreshListView_userfeed);
        // BOTH enables pulling down at the top and up at the bottom, feeding the two callbacks
        // below.
        pullToRefreshListView_userfeed.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView_userfeed.setShowIndicator(false);
        pullToRefreshListView_userfeed.getListView().setSelector(com.ecommerce.R.color.transparent);
        // Pulling down reloads the first page, pulling up loads the next (as on the other lists).
        pullToRefreshListView_userfeed.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.toGetData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.toGetData(false);
            }
        });
        // The first page is requested as soon as the content is built.
        presenter.toGetData(true);
    }

    @Override
    public void setWidgetView(IView iview) {
        this.iview=(IUserFeedWidgetView)iview;
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    protected void addViewAction() {
        btn_top_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==com.ecommerce.R.id.btn_top_left){
            // The back button in the header asks the outer view to finish.
            iview.OnFinish();
        }
    }

    @Override
    public Presenter getPresenter() {
        // Created on first use with this widget as its view, and the same instance is returned
        // afterwards.
        if (presenter == null) {
            presenter = new UserFeedPresenter(this);
        }
        return presenter;
    }

    @Override
    public Activity getActivity() {
        return iview.getActivity();
    }

    @Override
    public void OnFinish() {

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
        // The refresh indicator is closed here as well as in fullData, so a pull ends on either
        // outcome.
        pullToRefreshListView_userfeed.onRefreshComplete();
    }

    @Override
    public void showToasts(String msg) {
        iview.showToasts(msg);
    }

    @Override
    public void fullData() {
        pullToRefreshListView_userfeed.onRefreshComplete();
        // A new adapter is set on every load, including later pages; the scroll position is kept
        // across the swap.
        ListView listView=pullToRefreshListView_userfeed.getListView();
        // The first visible position and its top offset are recorded before the adapter swap; the
        // offset is 0 when the list has no child views.
        int firstPosition=listView.getFirstVisiblePosition();
        View firstChild=listView.getChildAt(0);
        int firstTop=firstChild==null?0:firstChild.getTop();
        // The new adapter reads the presenter's current list, so the rows appended by a next page
        // appear through the swap.
        adapter=new UserFeedAdapter(pullToRefreshListView_userfeed.getListView(),this,presenter);
        pullToRefreshListView_userfeed.setAdapter(adapter);
        // Restores the recorded position, so loading page 2 keeps the rows the user was looking at
        // in place.
        listView.setSelectionFromTop(firstPosition,firstTop);
        pullToRefreshListView_userfeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                postIdFrom form=new postIdFrom();
                // The clicked position is shifted down by one to index the result list, so
                // position 1 opens the first post.
                form.setId(presenter.getResultB().get(position-1).getPostId());
                iview.toFeedDetial(form);
            }
        });

    }

    @Override
    public void checkPhoto(PhotoForm form) {
        iview.checkPhoto(form);
    }

    @Override
    public void toShare() {
        // Sharing builds a LoginAndShareUtil on the outer activity and adds its custom platforms.
        LoginAndShareUtil loginutil=new LoginAndShareUtil(iview.getActivity());
        loginutil.addCustomPlatforms();
    }

    @Override
    public void toFeedDetial(postIdFrom form) {

    }
}
