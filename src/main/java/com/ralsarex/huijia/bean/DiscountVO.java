package com.ralsarex.huijia.bean;

/**
 * 订单优惠
 */
public class DiscountVO extends BaseBean {

    private String name;
    private int amount;
    private int type; // 优惠类型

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
