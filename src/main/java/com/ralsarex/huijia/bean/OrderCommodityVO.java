/*
 * Shares its simple name with its superclass, so the superclass is written fully qualified. The
 * only addition is quantity, kept as a string.
 */
package com.ralsarex.huijia.bean;

/**
 * 下单商品：商品、门店、SKU、类别和数量同乐驾的下单商品，另有 quantity
 */
public class OrderCommodityVO extends com.ralsarex.lejia.bean.order.requestbean.OrderCommodityVO {

    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
