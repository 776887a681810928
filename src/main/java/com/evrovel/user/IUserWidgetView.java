/*
 * Declares the navigation actions a user page exposes, with one method per destination screen such
 * as login, favorites, pet editing, cart, settings, followers and orders. Only pet editing takes
 * an argument, the form to edit. getActivity gives presenters the hosting Activity.
 */
package com.evrovel.user;

import android.app.Activity;

import com.app.ecommerce.model.form.PetEditFrom;
import com.app.ecommerce.ui.IView;

/**
 * 用户页面控件
 */
public interface IUserWidgetView extends IView {

    /**
     * 跳转登录界面
     */
    public void toLogin();

    /**
     * 跳转注册界面
     */
    public void toRegist();

    /**
     * 跳转用户收藏界面
     */
    public void toCollect();

    /**
     * 跳转用户疫苗界面
     */
    public void toVaccine();

    /**
     * 跳转用户资讯界面
     */
    public void toInquire();

    /**
     * 跳转用户保险界面
     */
    public void toInsurance();

    /**
     * 跳转修改宠物资料
     */
    public void toEditPet(PetEditFrom form);

    /**
     * 跳转修改个人资料
     */
    public void toEditUser();

    /**
     * 跳转购物车
     */
    public void toShopCart();

    /**
     * 跳转收货地址
     */
    public void toShippingAddress();

    /**
     * 跳转系统设置
     */
    public void toSetting();

    /**
     * 跳转喜欢的人
     */
    public void toUserFollew();

    /**
     * 跳转粉丝页面
     */
    public void toFans();

    /**
     * 跳转赞我的
     */
    public void toZan();

    /**
     * 跳转用户配种页面
     */
    public void toChongTie();


    /**
     * 跳转订单管理页面
     */
    public void toUserOrder();

    /**
     * UserPresenter passes this Activity to AndroidUserTools when reading login extras, so it must
     * still be available when the user info reply arrives.
     */
    public Activity getActivity();
}
