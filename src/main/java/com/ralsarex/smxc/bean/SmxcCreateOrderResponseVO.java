/*
 * Carries the result of creating an order, the new order id and the amount to pay, which
 * OrderPresenter.createOrder hands to the view.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 创建订单的结果，payAmount 单位为分。
 */
public class SmxcCreateOrderResponseVO extends BaseBean {
    private String orderId;
    private int payAmount;

    public String getOrderId() {
        return orderId;
    }

    public int getPayAmount() {
        return payAmount;
    }
}
