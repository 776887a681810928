/*
 * Extends BaseModeB with an ArrayList of YmQchongFromNetDetail entries as its result; the list is
 * null until set and is never copied.
 */
package com.app.ecommerce.model.protocol.bean;

import java.util.ArrayList;

public class YmQchongFromNet extends BaseModeB {
    private ArrayList<YmQchongFromNetDetail> result;

    public ArrayList<YmQchongFromNetDetail> getResult() {
        return result;
    }

    public void setResult(ArrayList<YmQchongFromNetDetail> result) {
        this.result = result;
    }
}
