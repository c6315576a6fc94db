/*
 * Holds a member recharge order; saleAmout is its only field and can only be read.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 会员充值订单，saleAmout 单位为分。
 */
public class WcwMemberOrderVO extends BaseBean {
    private int saleAmout;

    public int getSaleAmout() {
        return saleAmout;
    }
}
