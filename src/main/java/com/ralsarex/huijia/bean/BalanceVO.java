/*
 * Holds one balance usage; it is built with its amount and type, and both can be changed through
 * setters.
 */
package com.ralsarex.huijia.bean;

/**
 * 余额使用信息
 */
public class BalanceVO extends BaseBean {

    private int amount; // 使用金额（分）
    private String type; // 余额类型

    public BalanceVO(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
