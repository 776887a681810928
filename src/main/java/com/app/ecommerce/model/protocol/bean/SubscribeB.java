/*
 * Extends BaseModeB with a single SubscribeResultB result, stored and returned as is, without
 * checks.
 */
package com.app.ecommerce.model.protocol.bean;

public class SubscribeB extends BaseModeB {

    private SubscribeResultB result;

    public SubscribeResultB getResult() {
        return result;
    }

    public void setResult(SubscribeResultB result) {
        this.result = result;
    }

}
