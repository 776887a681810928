/*
 * Response model extending BaseModeB that wraps one OrderListB result.
 */
package com.app.ecommerce.model.protocol.bean;

/**
 * 订单列表返回数据
 */
public class OrderListBean extends BaseModeB {
    private OrderListB result;

    public OrderListB getResult() {
        return result;
    }

    public void setResult(OrderListB result) {
        this.result = result;
    }
}
