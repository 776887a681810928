/*
 * Extends BaseModeB, is marked Serializable and keeps a List of UserZanInfoData as its result,
 * returned by reference and null until set.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.List;

public class UserZanInfo extends BaseModeB implements Serializable {
    private List<UserZanInfoData> result;

    public List<UserZanInfoData> getResult() {
        return result;
    }

    public void setResult(List<UserZanInfoData> result) {
        this.result = result;
    }
}
