/*
 * Since it extends DeductionVO, it can be passed wherever a DeductionVO is expected.
 */
package com.ralsarex.huijia.bean;

/**
 * 订单优惠：名称、金额同抵扣明细，另有优惠类型
 */
public class DiscountVO extends DeductionVO {

    private int type; // 优惠类型

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
