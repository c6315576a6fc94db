/*
 * Holds one deduction line as a name and an int amount; DiscountVO extends it.
 */
package com.ralsarex.huijia.bean;

/**
 * 抵扣明细
 */
public class DeductionVO extends BaseBean {

    private String name;
    private int amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
