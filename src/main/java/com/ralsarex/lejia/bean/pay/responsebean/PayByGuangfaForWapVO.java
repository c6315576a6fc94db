/*
 * Carries the payment fields for the Guangfa wap channel, each kept as a plain string with a
 * getter and setter pair. No field is checked or converted here, so amounts, dates and times keep
 * whatever text format they were given in, and unset fields stay null. It extends BaseBean and can
 * be held by PaymentVO through its guangfaForWapVO field, which is how it travels with the other
 * pay channel results.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 银联广发银行响应对象定义
 */
public class PayByGuangfaForWapVO extends BaseBean {
    
    private String channel;
    private String goodstype;
    private String mccCode;
    private String merId;
    private String netAddress;
    /**
     * The order amount stays as text, so callers that need a number must parse it themselves and
     * handle a null or malformed value.
     */
    private String orderAmt;
    /**
     * The order's date and time are kept in two separate fields, orderDate and orderTime, and no
     * combined value is formed here.
     */
    private String orderDate;
    private String orderNum;
    private String orderTime;
    private String productName;
    /**
     * Stored as plain text and not checked as a well-formed address.
     */
    private String retUrl;
    private String secondMerName;
    private String sendWay;
    /**
     * Held as given: this class neither builds nor verifies it, and setting other fields does not
     * update it.
     */
    private String signInfo;
    private String websiteName;
    
    
    public String getChannel() {
        return channel;
    }
    
    public String getGoodstype() {
        return goodstype;
    }
    
    public String getMccCode() {
        return mccCode;
    }
    
    public String getMerId() {
        return merId;
    }
    
    public String getNetAddress() {
        return netAddress;
    }
    
    public String getOrderAmt() {
        return orderAmt;
    }
    
    public String getOrderDate() {
        return orderDate;
    }
    
    public String getOrderNum() {
        return orderNum;
    }
    
    public String getOrderTime() {
        return orderTime;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public String getRetUrl() {
        return retUrl;
    }
    
    public String getSecondMerName() {
        return secondMerName;
    }
    
    public String getSendWay() {
        return sendWay;
    }
    
    public String getSignInfo() {
        return signInfo;
    }
    
    public String getWebsiteName() {
        return websiteName;
    }
    
    public void setChannel(String channel) {
        this.channel = channel;
    }
    
    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }
    
    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }
    
    public void setMerId(String merId) {
        this.merId = merId;
    }
    
    public void setNetAddress(String netAddress) {
        this.netAddress = netAddress;
    }
    
    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }
    
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }
    
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
    
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public void setRetUrl(String retUrl) {
        this.retUrl = retUrl;
    }
    
    public void setSecondMerName(String secondMerName) {
        this.secondMerName = secondMerName;
    }
    
    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }
    
    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo;
    }
    
    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }
}
