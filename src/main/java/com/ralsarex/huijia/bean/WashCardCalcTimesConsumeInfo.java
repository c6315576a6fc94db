/*
 * Holds one use of a count-based wash card: its status, store, time and count, all as strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 计次卡使用记录
 */
public class WashCardCalcTimesConsumeInfo extends BaseBean {

    private String status;
    private String shopName;
    private String consumeTime;
    /**
     * The count is a string, so adding up several records needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String times;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
