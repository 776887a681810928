/*
 * Shows the shopping cart screen: it builds a title bar, a pull-to-refresh list and a bottom bar,
 * then asks ShoppingCartPresenter for data. The presenter answers through the IShoppingCartView
 * callbacks such as fullData, requestDataFail and deleteQdOk. Selection state is kept on the items
 * in presenter.getResultB(), and ShoppingCartAdapter shares that same list, so totals and the pay,
 * share and delete actions are found by rescanning it. Clicks are routed by each control's tag
 * string. The right title text works as an edit/cancel toggle by swapping its tag. Activity
 * access, toasts and finishing are passed to the IShoppingCartWidgetView given in setWidgetView.
 */
package com.evrovel.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.model.protocol.bean.ShoppingCart;
import com.app.ecommerce.model.protocol.bean.ShoppingCartProductB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.activity.OrderDetialActivity;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.ShareUtils;
import com.evrovel.widget.SwipeLayoutManager;

import java.util.ArrayList;

public class ShoppingCartWidget extends BaseWidget implements IShoppingCartView, View.OnClickListener {
    /**
     * Host view; it must be set through setWidgetView before any click, toast or getActivity call,
     * since those dereference it.
     */
    private IShoppingCartWidgetView iview;
    /**
     * Assigned only in getPresenter, yet onCreateContent already calls it, so getPresenter must
     * have run before content is created.
     */
    private ShoppingCartPresenter presenter;
    private ImageButton btn_top_left;
    private TextView txt_top_center, txt_top_right, text_yingfu;
    private PullToRefreshListView pullToRefreshListView_shopping_cart;
    private Button btn_click_pay, btn_click_share, btn_click_delete;
    /**
     * Rebuilt on every fullData, so it always wraps the presenter's current result list.
     */
    private ShoppingCartAdapter adapter;
    private boolean flag = true;
    private ImageView img_check_all;
    private TextView txt_total_price;
    /**
     * Bottom bar holding select-all, total and action buttons; hidden when the cart is empty.
     */
    private LinearLayout tcqd_bto;

    public ShoppingCartWidget(Context context) {
        super(context);
    }

    public ShoppingCartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingCartWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreateContent() {
        // Ids from com.ecommerce.R belong to the shared title bar, the others to the cart layout.
        loadLayout(R.layout.widget_shoppingcart);
        btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        btn_top_left.setVisibility(View.VISIBLE);
        txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        txt_top_center.setText("购物车");
        txt_top_center.setVisibility(View.VISIBLE);
        txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
        txt_top_right.setText("编辑");
        txt_top_right.setVisibility(View.VISIBLE);
        pullToRefreshListView_shopping_cart = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_shopping_cart);
        // BOTH enables pull down and pull up; the listener that maps them to toGetData is attached
        // in fullData.
        pullToRefreshListView_shopping_cart.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView_shopping_cart.setShowIndicator(false);
        btn_click_pay = (Button) findViewById(R.id.btn_click_pay);
        btn_click_share = (Button) findViewById(R.id.btn_click_share);
        btn_click_delete = (Button) findViewById(R.id.btn_click_delete);
        img_check_all = (ImageView) findViewById(R.id.img_check_all);
        txt_total_price = (TextView) findViewById(R.id.txt_total_price);
        text_yingfu = (TextView) findViewById(R.id.text_yingfu);
        tcqd_bto = (LinearLayout) findViewById(R.id.tcqd_bottom);
        // First load starts from the beginning (true).
        presenter.toGetData(true);
    }

    @Override
    public void setWidgetView(IView view) {
        // The cast throws if the given view does not implement IShoppingCartWidgetView.
        iview = (IShoppingCartWidgetView) view;
    }

    @Override
    protected void onAfterCreate() {
    }

    @Override
    protected void addViewAction() {
        btn_top_left.setOnClickListener(this);
        btn_click_pay.setOnClickListener(this);
        // Tags, not ids, pick the branch in onClick, so they must match the case strings exactly.
        btn_click_pay.setTag("结算");
        img_check_all.setOnClickListener(this);
        img_check_all.setTag("全选");
        txt_top_right.setOnClickListener(this);
        txt_top_right.setTag("编辑");
        btn_click_share.setOnClickListener(this);
        btn_click_share.setTag("分享");
        btn_click_delete.setOnClickListener(this);
        btn_click_delete.setTag("删除");
    }

    /**
     * 在点击编辑的时候，按钮的变化状态时不一样的，编辑和取消，需要根据按钮的状态来判断下一步的操作
     * 如果为编辑那么下一步的操作就是编辑，如果为取消那么下一步的操作就是取消
     * 其中所有的文字的点击事件都用其标签来标注其功能，包括编辑和取消用的是同一个按钮
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        // The back button is matched by id because it has no tag; any other clicked view must
        // carry a String tag, since switching on a null String throws.
        if (view.getId() == com.ecommerce.R.id.btn_top_left) {
            iview.OnFinish();
        } else {
            switch ((String) view.getTag()) {
                case "编辑"://编辑的时候
                    toEditOrders();
                    break;
                case "取消"://取消的时候
                    toCancelOrders();
                    break;
                case "全选":
                    selectedAll(view);
                    break;
                case "结算"://点击结算的时候
                    if (canGo("结算")) {
                        // Collects list ids of the selected items, e.g. two selected items give
                        // two ids sent as "ids" to the order screen in list-purchase mode.
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < getSelectList().size(); i++) {
                            list.add(getSelectList().get(i).getListId());
                        }
                        Intent intent = new Intent(getActivity(), OrderDetialActivity.class);
                        intent.putExtra("购买类型", "清单购买");
                        intent.putStringArrayListExtra("ids", list);
                        getActivity().startActivity(intent);
                    }
                    break;
                case "分享"://点击分享的时候
                    if (canGo("分享")) {
                        // Share passes pet ids rather than list ids.
                        ArrayList<String> petIds = new ArrayList<>();
                        for (int i = 0; i < getSelectList().size(); i++) {
                            petIds.add(getSelectList().get(i).getPetId());
                        }
                        ShareUtils.shareWeburl(getActivity(), petIds);
                    }
                    break;
                case "删除"://点击删除的时候
                    if (canGo("删除")) {
                        // Same list ids as checkout; a successful delete reloads the cart via
                        // deleteQdOk.
                        final ArrayList<String> dlist = new ArrayList<>();
                        for (int i = 0; i < getSelectList().size(); i++) {
                            dlist.add(getSelectList().get(i).getListId());
                        }
                        deleteQd(dlist);
                    }
                    break;
            }

        }

    }

    /**
     * 在点击结算，分享，删除的时候，判断选择列表是不是为空，为空不能进行到下一步
     *
     * @param ope 操作名称
     * @return 选择列表不为空时返回true
     */
    private boolean canGo(String ope) {
        boolean i;
        // An empty selection blocks the action and names it in the toast, e.g. "删除" for delete.
        if (getSelectList().size() == 0) {
            ToastUtil.showShort(iview.getActivity(), "请先选择您要" + ope + "的商品");
            i = false;
        } else {
            i = true;
        }
        return i;
    }

    /**
     * 将选择的列表传到presenter进行删除
     */
    private void deleteQd(ArrayList<String> list) {
        // Batch path used by the delete button.
        presenter.toGetdelListing(list);
    }

    /**
     * 将对应的id传到presenter进行删除
     *
     * @param listId 清单id
     */
    @Override
    public void deleteQd(String listId) {
        // Wraps the single id so both delete paths go through toGetdelListing.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(listId);
        presenter.toGetdelListing(arrayList);
    }

    /**
     * 在删除成功以后，重新调用获取清单列表
     */
    @Override
    public void deleteQdOk(ArrayList<String> list) {
        // Reloads from the first page; the deleted ids passed in are not read.
        presenter.toGetData(true);
    }

    /**
     * 点击取消编辑所需要的操作变化，对button进行必要的操作
     */
    private void toCancelOrders() {
        // Restores the checkout layout; setting the tag back makes the next click on this text
        // enter edit mode again.
        txt_top_right.setText("编辑");
        txt_top_right.setTag("编辑");
        text_yingfu.setVisibility(View.VISIBLE);
        txt_total_price.setVisibility(View.VISIBLE);
        btn_click_pay.setVisibility(View.VISIBLE);
        btn_click_share.setVisibility(View.GONE);
        btn_click_delete.setVisibility(View.GONE);
    }

    /**
     * 在编辑的时候需要对button进行必要的操作
     */
    private void toEditOrders() {
        // Edit mode hides price and pay and shows share and delete; the tag becomes "取消" so the
        // next click cancels.
        txt_top_right.setText("取消");
        txt_top_right.setTag("取消");
        text_yingfu.setVisibility(View.GONE);
        txt_total_price.setVisibility(View.GONE);
        btn_click_pay.setVisibility(View.GONE);
        btn_click_share.setVisibility(View.VISIBLE);
        btn_click_delete.setVisibility(View.VISIBLE);
    }

    /**
     * 点击全选以后所有的选择状态的变化，以及价格的变化
     *
     * @param view 全选按钮
     */
    private void selectedAll(View view) {
        SwipeLayoutManager.getInstance().clearOpenSwipeLayout();//全选的时候关掉所有item的状态
        double d = 0;
        view.setSelected(!view.isSelected());//img_check_all现在的状态
        // Applies the new state to every group and to each item within it, so the adapter redraws
        // all checkboxes.
        for (int i = 0; i < presenter.getResultB().size(); i++) {
            presenter.getResultB().get(i).setSelect(view.isSelected());
            for (int j = 0; j < presenter.getResultB().get(i).getList().size(); j++) {
                presenter.getResultB().get(i).getList().get(j).setSelect(view.isSelected());
                // Sums prices only when selecting; on clear-all d stays 0, e.g. items priced
                // "12.5" and "7.5" give 20.00 on select and 0.00 on clear.
                if (presenter.getResultB().get(i).getList().get(j).isSelect()) {
                    // Prices are strings; a value that is not a number throws
                    // NumberFormatException here and in refresh.
                    d += Double.parseDouble(presenter.getResultB().get(i).getList().get(j).getPrice());
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Two decimals, like the "0.00" set in fullData.
        txt_total_price.setText(String.format("%.2f", d));
    }

    /**
     * 根据已选择的商品刷新当前界面的价格数据
     */
    public void refresh() {
        double d = 0;
        for (int i = 0; i < getSelectList().size(); i++) {
            // Rescans the selection each time instead of keeping a running total, so it stays
            // right after any per-item toggle.
            d += Double.parseDouble(getSelectList().get(i).getPrice());
        }
        // Called after per-item changes; sums only selected items, so an empty selection shows
        // 0.00.
        txt_total_price.setText(String.format("%.2f", d));
    }

    /**
     * 获取已经选择的列表
     *
     * @return 已选择的商品
     */
    private ArrayList<ShoppingCart> getSelectList() {
        // Rebuilt on each call from the presenter's current data, in group order and then item
        // order.
        ArrayList<ShoppingCart> list = new ArrayList<>();
        for (int i = 0; i < presenter.getResultB().size(); i++) {
            for (int j = 0; j < presenter.getResultB().get(i).getList().size(); j++) {
                if (presenter.getResultB().get(i).getList().get(j).isSelect()) {
                    list.add(presenter.getResultB().get(i).getList().get(j));
                }
            }
        }
        return list;
    }

    @Override
    public Presenter getPresenter() {
        // Lazy creation; the same presenter is returned on later calls.
        if (presenter == null) {
            presenter = new ShoppingCartPresenter(this);
        }
        return presenter;
    }

    @Override
    public void OnFinish() {
        iview.OnFinish();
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
    public void requestDataFail(String message) {
        iview.requestDataFail(message);
        // Ends the refresh indicator so the list can be pulled again after a failure.
        pullToRefreshListView_shopping_cart.onRefreshComplete();
    }

    @Override
    public void ShowToasts(String t) {
        iview.ShowToasts(t);
    }

    @Override
    public void fullData() {
        // An empty result hides the bottom bar and shows a toast. Otherwise select-all and the
        // total are reset to match the fresh load.
        if (presenter.getResultB().size() == 0) {
            tcqd_bto.setVisibility(GONE);
            ToastUtil.showShort(getContext(), "暂无数据");
        } else {
            tcqd_bto.setVisibility(VISIBLE);
            img_check_all.setSelected(false);
            txt_total_price.setText("0.00");
        }
        // The adapter gets the same list that the selection logic scans, plus this widget and
        // img_check_all.
        adapter = new ShoppingCartAdapter(presenter.getResultB(), this, img_check_all);
        pullToRefreshListView_shopping_cart.setAdapter(adapter);
        // Ends any pull-to-refresh in progress before re-attaching the listener.
        pullToRefreshListView_shopping_cart.onRefreshComplete();
        // Down reloads from the start (true), up loads further (false); the listener is
        // attached after every load, empty or not.
        pullToRefreshListView_shopping_cart.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.toGetData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.toGetData(false);
            }
        });
    }

    @Override
    public void toPay(OrderDetiaFormB form) {
    }
}
