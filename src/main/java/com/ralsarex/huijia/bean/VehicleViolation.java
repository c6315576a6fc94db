/*
 * Holds one traffic violation record: when, where and what happened, plus the fine and the points,
 * all as strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 违章记录
 */
public class VehicleViolation extends BaseBean {

    private String date;
    private String address;
    private String details;
    /**
     * The fine and the points are kept as text, so totals need parsing first, and parsing null or
     * empty text throws.
     */
    private String money;
    private String score;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
