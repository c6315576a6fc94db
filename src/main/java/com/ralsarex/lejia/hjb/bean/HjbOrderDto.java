/*
 * Holds seventeen string values for an order, each with a plain getter and setter, in a
 * Serializable bean. No method checks, formats or combines the values. Each stays null until its
 * setter is called, so the class itself enforces no rule about which fields are needed together.
 */
package com.ralsarex.lejia.hjb.bean;

import java.io.Serializable;

public class HjbOrderDto implements Serializable {

    /**
     * Java serialization compares this value when reading. Changing it makes instances saved or
     * passed under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a String, so any date, amount or type code is stored exactly in the text form
     * the caller supplies.
     */
    private String busiPartner;
    private String charsetName;
    private String dtOrder;
    private String infoOrder;
    private String nameGoods;
    private String noOrder;
    private String notifyUrl;
    private String oidPartner;
    private String payType;
    private String platform;
    private String riskItem;
    private String shareingData;
    /**
     * sign and signType are only stored; nothing here computes or checks a signature.
     */
    private String sign;
    private String signType;
    private String urlReturn;
    private String userreqIp;
    private String version;

    /**
     * Each getter returns the stored reference, which is null if the setter was never called.
     */
    public String getBusiPartner() {
        return busiPartner;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public String getDtOrder() {
        return dtOrder;
    }

    public String getInfoOrder() {
        return infoOrder;
    }

    public String getNameGoods() {
        return nameGoods;
    }

    public String getNoOrder() {
        return noOrder;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOidPartner() {
        return oidPartner;
    }

    public String getPayType() {
        return payType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRiskItem() {
        return riskItem;
    }

    public String getShareingData() {
        return shareingData;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getUrlReturn() {
        return urlReturn;
    }

    public String getUserreqIp() {
        return userreqIp;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters store the value as given, with no trim, null check or validation.
     */
    public void setBusiPartner(String busiPartner) {
        this.busiPartner = busiPartner;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public void setDtOrder(String dtOrder) {
        this.dtOrder = dtOrder;
    }

    public void setInfoOrder(String infoOrder) {
        this.infoOrder = infoOrder;
    }

    public void setNameGoods(String nameGoods) {
        this.nameGoods = nameGoods;
    }

    public void setNoOrder(String noOrder) {
        this.noOrder = noOrder;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOidPartner(String oidPartner) {
        this.oidPartner = oidPartner;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRiskItem(String riskItem) {
        this.riskItem = riskItem;
    }

    public void setShareingData(String shareingData) {
        this.shareingData = shareingData;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setUrlReturn(String urlReturn) {
        this.urlReturn = urlReturn;
    }

    public void setUserreqIp(String userreqIp) {
        this.userreqIp = userreqIp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
