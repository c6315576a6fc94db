/*
 * Holds the fields of a payment response as strings: the merchant order id, transaction type,
 * subtype, time, amount and currency, merchant and access identifiers, front and back URLs, a
 * certificate id, and the signature with its method, encoding and version. Every field has a plain
 * getter and setter, and nothing is parsed, checked or derived.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class UnionPayResponseVO extends BaseBean {

    /**
     * All getters come first and the setters follow, each group in field order, so a new field
     * needs an entry in both groups.
     */
    private String orderId;// 商户订单号
    private String signMethod;
    private String channelType;
    /**
     * reserved is carried through unchanged, like every other field.
     */
    private String reserved;
    private String accType;
    private String accNo;
    private String accessType;
    private String certId;
    private String frontUrl;
    private String bizType;
    private String backUrl;
    private String merId;
    /**
     * txnTime is kept as text, and no date format is checked.
     */
    private String txnTime;
    /**
     * txnAmt is a String, not a number, so it keeps whatever format it arrived in. Parse it before
     * comparing or adding amounts.
     */
    private String txnAmt;
    private String txnType;
    private String txnSubType;
    private String version;
    
    /**
     * currencyCode is a separate field from txnAmt, and the amount string carries no currency of
     * its own.
     */
    private String currencyCode;
    /**
     * signature is stored as received. This class neither computes nor verifies it, and it has no
     * link to certId or signMethod beyond sitting beside them.
     */
    private String signature;
    private String encoding;

    public String getOrderId() {
        return orderId;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getReserved() {
        return reserved;
    }

    public String getAccType() {
        return accType;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAccessType() {
        return accessType;
    }

    public String getCertId() {
        return certId;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getMerId() {
        return merId;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getTxnSubType() {
        return txnSubType;
    }

    public String getVersion() {
        return version;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getSignature() {
        return signature;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public void setTxnSubType(String txnSubType) {
        this.txnSubType = txnSubType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

}
