/*
 * Holds the result of creating an order: the order id, the amount to pay and a result flag.
 */
package com.ralsarex.huijia.bean;

/**
 * 下单结果
 */
public class CreateOrderResponseVO extends BaseBean {

    private String orderId;
    /**
     * An int amount; no unit conversion is done here.
     */
    private int payAmount;
    /**
     * False when it was never set.
     */
    private boolean result;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
