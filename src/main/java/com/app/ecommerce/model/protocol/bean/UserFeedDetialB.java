/*
 * Extends BaseModeB with a single UserFeedDetialResultB result, stored and returned as is, without
 * validation.
 */
package com.app.ecommerce.model.protocol.bean;

public class UserFeedDetialB extends BaseModeB {

    private UserFeedDetialResultB result;

    public UserFeedDetialResultB getResult() {
        return result;
    }

    public void setResult(UserFeedDetialResultB result) {
        this.result = result;
    }

}
