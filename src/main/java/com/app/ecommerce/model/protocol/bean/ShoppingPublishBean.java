/*
 * Extends BaseModeB with one headerImg string, which is held as given and read back through a
 * plain getter and setter.
 */
package com.app.ecommerce.model.protocol.bean;

public class ShoppingPublishBean extends BaseModeB {
    private String headerImg;

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }
}
