/*
 * Represents one order in a list: its id, item array, delivery cost and two status strings.
 * Identity is defined by orderId alone.
 */
package com.ralsarex.huijia.bean;

/**
 * 订单列表项
 */
public class OrderListVO extends BaseBean {

    private String orderId;
    private OrderVO[] orderVOs;
    private int deliveryCost;
    private String payStatus;
    private String totalStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** 同一订单号即同一订单（列表删除订单时按订单号查找） */
    @Override
    public boolean equals(Object o) {
        // Only orderId is compared. Two instances for order A1 with different payStatus are
        // therefore equal, while a null orderId makes the result false.
        return o instanceof OrderListVO && orderId != null && orderId.equals(((OrderListVO) o).orderId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal objects hash alike; a null orderId hashes
        // to 0. Change both methods together.
        return orderId == null ? 0 : orderId.hashCode();
    }

    public OrderVO[] getOrderVOs() {
        return orderVOs;
    }

    public void setOrderVOs(OrderVO[] orderVOs) {
        this.orderVOs = orderVOs;
    }

    public int getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(int deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getTotalStatus() {
        return totalStatus;
    }

    public void setTotalStatus(String totalStatus) {
        this.totalStatus = totalStatus;
    }
}
