/*
 * Response wrapper that extends BaseModeB and carries a single ShoppingCartListB object as its
 * result payload.
 */
package com.app.ecommerce.model.protocol.bean;

public class ShoppingCartB extends BaseModeB {
    private ShoppingCartListB result;

    public ShoppingCartListB getResult() {
        return result;
    }

    public void setResult(ShoppingCartListB result) {
        this.result = result;
    }
}
