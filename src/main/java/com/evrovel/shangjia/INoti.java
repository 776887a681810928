/*
 * Single-method contract that implementers use to receive a plain notification signal.
 */
package com.evrovel.shangjia;

public interface INoti {
    public void noti();
}
