/*
 * Loads the signed-in user's cart page by page and deletes entries, reporting the results to the
 * cart view. toGetData picks the page and getShoppingCartData sends the request with its callback.
 * On success, the page's merchant list either replaces result (page 1) or is appended to it, and
 * then fullData is called; that is when getResultB and getObj hold the new data. A failed later
 * page rolls the shared page counter back, so the next call asks for that page again.
 */
package com.evrovel.shoppingcart;

import android.content.Context;
import android.text.TextUtils;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.ShoppingCartB;
import com.app.ecommerce.model.protocol.bean.ShoppingCartProductB;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

public class ShoppingCartPresenter extends Presenter {

    private IShoppingCartView iview;
    private ShoppingCartB mObj;
    private IEvroVelController evroVelController;
    private RequestDataCallback<ShoppingCartB> getShoppingCartCallback;
    private ArrayList<ShoppingCartProductB> result = new ArrayList<>();
    /**
     * Last requested page, 1-based. It is advanced before a request and stepped back when that
     * request fails.
     */
    private int pages = 1;

    public ShoppingCartPresenter(IShoppingCartView iview) {
        this.iview = iview;
        evroVelController = ControllerFactory.getEvroVelController();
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
     * isFrist true restarts from page 1, while false asks for the next page (pages 2 becomes 3).
     * Without a user id nothing is sent and the counter returns to its previous value.
     */
    public void toGetData(Boolean isFrist) {
        if (isFrist) {
            pages = 1;
        } else {
            // The page number advances here and steps back when no user id is present.
            pages++;
        }
        if (TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
            if (!isFrist) {
                pages--;
            }
            iview.ShowToasts("请登录");
        } else {
            // Requests 20 merchants per page for the stored user id.
            getShoppingCartData(RuntimeData.getInstance().getSettingData().getUuid(), pages, 20);
        }
    }

    public void getShoppingCartData(String userId, final int page, int pageSize) {
        // Paired with requestDataFinish, which the callback calls first on every response.
        iview.startRequestData();
        getShoppingCartCallback = new RequestDataCallback<ShoppingCartB>() {
            @Override
            public void dataCallback(ShoppingCartB obj) {
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        mObj = obj;
                        // Compares the shared counter, not the page this request asked for. On
                        // page 1, result becomes the response's own list object.
                        if (pages == 1) {
                            result.clear();
                            result = obj.getResult().getList();
                        } else {
                            result.addAll(obj.getResult().getList());
                        }

                        iview.fullData();
                    } else {
                        // Rolls back only for a later page that the counter still points at. For
                        // example, a failed page 3 while pages is 3 returns pages to 2.
                        if (page > 1 && pages == page) {
                            pages--;
                        }
                        iview.ShowToasts(obj.getErrorMessage());
                    }
                } else if (page > 1 && pages == page) {
                    pages--;
                }
            }
        };
        evroVelController.toGetShoppingCart(userId, page, pageSize, getShoppingCartCallback);
    }

    /**
     * 删除购物清单条目
     */
    public void toGetdelListing(final ArrayList<String> qdList) {
        // Deletion needs a user id; without one, only a login prompt is shown.
        String userId = RuntimeData.getInstance().getSettingData().getUuid();
        if (TextUtils.isEmpty(userId)) {
            iview.ShowToasts("请登录");
        } else {
            RequestDataCallback<BaseModeB> deletCallback = new RequestDataCallback<BaseModeB>() {
                @Override
                public void dataCallback(BaseModeB obj) {
                    // A null response is reported as a network failure. Error code "0" means the
                    // ids were deleted, and the view is given the same list to remove.
                    if (obj == null) {
                        ToastUtil.showShort(iview.getActivity(), "网络链接失败异常,请稍后再试");
                    } else if ("0".equals(obj.getErrorCode())) {
                        ToastUtil.showShort(iview.getActivity(), "删除成功");
                        iview.deleteQdOk(qdList);
                    } else {
                        ToastUtil.showShort(iview.getActivity(), obj.getErrorMessage());
                    }
                }
            };
            evroVelController.toGetdelListing(userId, qdList, deletCallback);
        }
    }

    public ShoppingCartB getObj() {
        return mObj;
    }

    /**
     * Returns the live list rather than a copy; after a first-page load it is the response's own
     * list.
     */
    public ArrayList<ShoppingCartProductB> getResultB() {
        return result;
    }


}
