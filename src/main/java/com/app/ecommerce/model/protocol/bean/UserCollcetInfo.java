/*
 * Extends BaseModeB, is marked Serializable and keeps a List of UserCollcetInfoData as its result;
 * the getter returns the stored list itself rather than a copy.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.List;

public class UserCollcetInfo extends BaseModeB implements Serializable {

    private List<UserCollcetInfoData> result;

    public List<UserCollcetInfoData> getResult() {
        return result;
    }

    public void setResult(List<UserCollcetInfoData> result) {
        this.result = result;
    }

}
