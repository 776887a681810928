/*
 * Extends BaseModeB with a single TodaySelectResultB result object, stored and returned by
 * reference without checks.
 */
package com.app.ecommerce.model.protocol.bean;

public class TodaySelectB extends BaseModeB {

    private TodaySelectResultB result;

    public TodaySelectResultB getResult() {
        return result;
    }

    public void setResult(TodaySelectResultB result) {
        this.result = result;
    }
}
