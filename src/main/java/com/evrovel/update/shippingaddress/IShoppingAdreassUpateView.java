/*
 * Adds no members; it is the view type the presenter holds.
 */
package com.evrovel.update.shippingaddress;

public interface IShoppingAdreassUpateView extends IShoppingAdreassUpateWidgetView{

}
