/*
 * Extends BaseModeB with one UserFeedDetialCommentResultB result, held by reference and returned
 * unchanged by the getter.
 */
package com.app.ecommerce.model.protocol.bean;

public class UserFeedDetialCommentB extends BaseModeB {
    private UserFeedDetialCommentResultB result;

    public UserFeedDetialCommentResultB getResult() {
        return result;
    }

    public void setResult(UserFeedDetialCommentResultB result) {
        this.result = result;
    }

}
