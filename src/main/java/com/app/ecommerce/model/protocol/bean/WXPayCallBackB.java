/*
 * Extends BaseModeB, is marked Serializable and carries a single WXPayData object as its result,
 * returned by reference without checks.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class WXPayCallBackB extends BaseModeB implements Serializable {

    private WXPayData result;

    public WXPayData getResult() {
        return result;
    }

    public void setResult(WXPayData result) {
        this.result = result;
    }

}
