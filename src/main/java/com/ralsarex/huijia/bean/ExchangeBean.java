/*
 * Holds an exchange ratio amount as a string, so callers must parse it before doing arithmetic.
 */
package com.ralsarex.huijia.bean;

/**
 * 兑换比例
 */
public class ExchangeBean extends BaseBean {

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
