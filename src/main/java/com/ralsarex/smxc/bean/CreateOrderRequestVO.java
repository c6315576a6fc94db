/*
 * Order-creation request bean: most fields can only be written through setters, while autoId,
 * addressId, appointTime and couponId also have getters.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 创建洗美订单的请求。
 */
public class CreateOrderRequestVO extends BaseBean {
    private String productId;
    private String productCatalog;
    private String autoId;
    private String carId;
    private String addressId;
    private String appointTime;
    private String timeRequire;
    private String parkingNo;
    private String remark;
    /**
     * conponId and couponId are separate fields with separate setters; setting one leaves the
     * other unchanged, and only couponId can be read back.
     */
    private String conponId;
    private String couponId;
    private String cardId;
    /**
     * count is an int and stays 0 if setCount is never called, while the string fields stay null.
     */
    private int count;
    private String source;
    private String orderName;
    private String sex;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductCatalog(String productCatalog) {
        this.productCatalog = productCatalog;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setTimeRequire(String timeRequire) {
        this.timeRequire = timeRequire;
    }

    public void setParkingNo(String parkingNo) {
        this.parkingNo = parkingNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setConponId(String conponId) {
        this.conponId = conponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
