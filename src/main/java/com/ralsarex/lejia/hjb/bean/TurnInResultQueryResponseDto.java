/*
 * Holds four strings from the transfer-in result query on top of BaseBean, and prints them for
 * logging through toString.
 */
package com.ralsarex.lejia.hjb.bean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 转入结果查询响应
 */
public class TurnInResultQueryResponseDto extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * The amount and state are kept as text with no parsing, so callers must convert or compare
     * them themselves.
     */
    private String amount;
    private String errormsg;
    private String orderId;
    private String state;

    public String getAmount() {
        return amount;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getState() {
        return state;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // All four fields are printed quoted, starting with orderId; a null field prints as
        // 'null', for example amount='null'.
        return "TurnInResultQueryResponseDto{"
                + "orderId='" + orderId + '\''
                + ", amount='" + amount + '\''
                + ", errormsg='" + errormsg + '\''
                + ", state='" + state + '\''
                + '}';
    }
}
