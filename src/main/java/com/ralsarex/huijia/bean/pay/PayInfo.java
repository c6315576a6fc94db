/*
 * Carries one payment's data across the order, pay and result screens: which order and what type
 * it is, what was bought and where, how much, and the outcome.
 */
package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 支付信息，在下单、支付和支付结果页之间传递
 */
public class PayInfo extends BaseBean {

    private String orderId;
    private int orderType; // 订单类型
    private String commodityName;
    private String shopName;
    /**
     * In cents, 1990 means 19.90; keep the value an int and format it only for display.
     */
    private int price; // 支付金额（分）
    private int amount; // 数量
    /**
     * A new object reports failure until setPaySuccess(true) is called. The failure text stays
     * null unless it is set, so a failed payment may carry no message.
     */
    private boolean paySuccess;
    private String payFailedMsg; // 支付失败原因

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public String getPayFailedMsg() {
        return payFailedMsg;
    }

    public void setPayFailedMsg(String payFailedMsg) {
        this.payFailedMsg = payFailedMsg;
    }
}
