/*
 * Extends BaseModeB with an ArrayList of SystemNotifyResultB entries as its result; the list is
 * neither copied nor checked for null.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class SystemNotifyB extends BaseModeB {
    private ArrayList<SystemNotifyResultB> result;

    public ArrayList<SystemNotifyResultB> getResult() {
        return result;
    }

    public void setResult(ArrayList<SystemNotifyResultB> result) {
        this.result = result;
    }
}
