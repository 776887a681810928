/*
 * Extends BaseModeB with a single TopicInfoResultB result that is stored and returned without any
 * checks.
 */
package com.app.ecommerce.model.protocol.bean;

public class TopicInfoB extends BaseModeB{


    private TopicInfoResultB result;

    public TopicInfoResultB getResult() {
        return result;
    }

    public void setResult(TopicInfoResultB result) {
        this.result = result;
    }
}
