/*
 * Extends BaseModeB with one UnPayB result object, held by reference and returned as stored.
 */
package com.app.ecommerce.model.protocol.bean;

public class UnPayCallBackB extends BaseModeB {

    private UnPayB result;

    public UnPayB getResult() {
        return result;
    }

    public void setResult(UnPayB result) {
        this.result = result;
    }


}
