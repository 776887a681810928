/*
 * Shows the information list in a pull-to-refresh ListView and loads it through
 * InformationPresenter at creation and on each pull-down. Each successful load calls fulldata,
 * which stops the refresh spinner and attaches a new InformationAdapter that reads rows from the
 * presenter. Most view callbacks are forwarded to the host set by setWidgetView, and item taps
 * build a TagIdForm for the host's toPetProblem. onCreateContent calls presenter directly, so
 * getPresenter must have created it first.
 */
package com.evrovel.information;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.TagIdForm;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.model.protocol.bean.InformationResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**功能描述: 宠知
 */
public class InformationWidget extends BaseWidget implements IInformationView {
    /**
     * Host view, set through setWidgetView and used by the forwarding methods and item taps.
     */
    private IInformationWidgetView iview = null;
    private InformationPresenter presenter = null;
    private PullToRefreshListView pullToRefreshListView_infomation = null;
    private InformationAdapter adapter = null;

    public InformationWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public InformationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InformationWidget(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_infomaation);
        pullToRefreshListView_infomation = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_infomation);

        // Both pull directions are enabled; the list has no further pages, so pull-up only ends
        // its spinner.
        pullToRefreshListView_infomation.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView_infomation.setShowIndicator(false);
        pullToRefreshListView_infomation.getListView().setSelector(com.ecommerce.R.color.transparent);

        /**点击跳转到详情页**/
        pullToRefreshListView_infomation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TagIdForm form = new TagIdForm();
                // Subtracts one so that list position 1 maps to the first result, treating the
                // first position as the list's header row.
                InformationResultB item = presenter.getResultB().get(position - 1);
                form.setTagId(item.getTagId());
                form.setLogo(item.getLogo());
                form.setName(item.getName());
                iview.toPetProblem(form);
            }
        });
        pullToRefreshListView_infomation.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新数据
                presenter.getInformation();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToRefreshListView_infomation.onRefreshComplete();
            }
        });
        /**数据请求操作**/
        presenter.getInformation();
    }

    @Override
    public void setWidgetView(IView iview) {
        this.iview = (IInformationWidgetView) iview;
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    protected void addViewAction() {

    }

    @Override
    public Presenter getPresenter() {
        // Created on first call and reused afterwards; onCreateContent and the item listener read
        // the field directly.
        if (presenter == null) {
            presenter = new InformationPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showToasts(String msg) {
        iview.showToasts(msg);
    }

    @Override
    public Activity getActivity() {
        return iview.getActivity();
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
    public void requestDataFail(String msg) {
        iview.requestDataFail(msg);
        // Ends the pull spinner on failure, as fulldata does on success.
        pullToRefreshListView_infomation.onRefreshComplete();

    }

    @Override
    public void fulldata() {
        /**数据加载完毕关闭刷新**/
        pullToRefreshListView_infomation.onRefreshComplete();
        // A new adapter is built for each successful load; it reads presenter.getResultB, so the
        // list shows the data just stored.
        adapter = new InformationAdapter(pullToRefreshListView_infomation.getListView(), this,presenter);
        pullToRefreshListView_infomation.setAdapter(adapter);
    }

    @Override
    public void toPetProblem(TagIdForm form) {

    }

    @Override
    public void toWebActivity(WebForm form) {
        iview.toWebActivity(form);
    }
}
