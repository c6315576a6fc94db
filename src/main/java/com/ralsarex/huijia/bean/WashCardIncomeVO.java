/*
 * Holds one top-up of a wash card: when it was made, when it expires, and its amount as an int,
 * which reads 0 if never set.
 */
package com.ralsarex.huijia.bean;

/**
 * 洗车卡充值记录
 */
public class WashCardIncomeVO extends BaseBean {

    private String createTime;
    private String deadTime;
    private int amount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
