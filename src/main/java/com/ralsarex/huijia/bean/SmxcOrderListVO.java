/*
 * Holds one at-home car-wash order as shown in a list: its id, statuses, product, amounts in
 * cents, place and times. Identity rests on the order id alone, so a list can find or remove an
 * entry by passing any object that has the same id.
 */
package com.ralsarex.huijia.bean;

/**
 * 上门洗车订单列表项
 */
public class SmxcOrderListVO extends BaseBean {

    private String orderId;
    private String orderStatus; // 订单状态
    /**
     * Status codes are strings, so compare them with equals, not with ==.
     */
    private String payStatus; // 支付状态，0 未支付
    private String productName;
    private String productPic;
    private int count; // 数量
    /**
     * These are three separate cent amounts. None is computed here from another one or from count,
     * so each must be set from the source.
     */
    private int saleAmount; // 商品总额（分）
    private int payAmount; // 应付金额（分）
    private int realPayAmount; // 实付金额（分）
    private String categoryCode; // 服务类别，如 carwash
    private String location; // 服务地址
    private String parkingNo; // 车位号
    private String appointTime; // 预约时间
    private String orderTime; // 下单时间

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** 同一订单号即同一订单（列表删除订单时按订单号查找） */
    @Override
    public boolean equals(Object o) {
        // Two objects are equal only when both order ids are non-null and match. Because the check
        // uses instanceof, a detail subclass can equal a plain list item. If the id is null,
        // nothing compares equal to this object.
        return o instanceof SmxcOrderListVO && orderId != null && orderId.equals(((SmxcOrderListVO) o).orderId);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone so the hash stays consistent with equals; a null id hashes to 0.
        return orderId == null ? 0 : orderId.hashCode();
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(int realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getParkingNo() {
        return parkingNo;
    }

    public void setParkingNo(String parkingNo) {
        this.parkingNo = parkingNo;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
