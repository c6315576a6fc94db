/*
 * Holds one wash-card spending entry: its time as text and its amount as an int.
 */
package com.ralsarex.huijia.bean;

/**
 * 洗车卡消费记录
 */
public class WashCardConsumeVO extends BaseBean {

    private String consumeTime;
    /**
     * An amount that was never set reads as 0.
     */
    private int amount;

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
