/*
 * Extends BaseModeB with one UserReceiveCommentResultB result, stored by reference and returned
 * unchanged by the getter.
 */
package com.app.ecommerce.model.protocol.bean;

public class UserReceiveCommentB extends BaseModeB {
    private UserReceiveCommentResultB result;

    public UserReceiveCommentResultB getResult() {
        return result;
    }

    public void setResult(UserReceiveCommentResultB result) {
        this.result = result;
    }

}
