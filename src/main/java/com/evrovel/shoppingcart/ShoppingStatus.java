/*
 * Wraps a single ShoppingCart item, which is set through the constructor or setter and read back
 * through getmCart.
 */
package com.evrovel.shoppingcart;

import com.app.ecommerce.model.protocol.bean.ShoppingCart;

public class ShoppingStatus {
    private ShoppingCart mCart;

    public ShoppingStatus() {
    }

    public ShoppingStatus(ShoppingCart mCart) {
        this.mCart = mCart;
    }

    public ShoppingCart getmCart() {
        return mCart;
    }

    public void setmCart(ShoppingCart mCart) {
        this.mCart = mCart;
    }
}
