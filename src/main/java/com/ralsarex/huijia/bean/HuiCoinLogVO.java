/*
 * Carries one entry of the coin ledger as plain fields; the class only stores and returns values.
 */
package com.ralsarex.huijia.bean;

/**
 * 汇车币流水
 */
public class HuiCoinLogVO extends BaseBean {

    /**
     * date is a string, stored as received with no parsing or formatting here.
     */
    private String date;
    /**
     * money is a double, so sums over many entries can pick up binary rounding error; it reads 0.0
     * when never set.
     */
    private double money;
    private String icon;
    private String detail;
    private String description;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
