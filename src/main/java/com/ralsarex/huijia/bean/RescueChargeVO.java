/*
 * Holds one chargeable rescue product: its name, validity period text and price.
 */
package com.ralsarex.huijia.bean;

/**
 * 救援收费项目
 */
public class RescueChargeVO extends BaseBean {

    private String productName;
    private String validPeriod;
    /**
     * price is an int with no unit stated here, and it reads 0 when absent.
     */
    private int price;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
