/*
 * Describes an order for paying a price difference: its text, the amount in fen and a pay type
 * string. It offers getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 补差价订单，金额单位为分。
 */
public class WcwDifferencesPriceOrder extends BaseBean {
    private String differencesPriceContent;
    /**
     * In fen, so 1500 means 15.00 yuan still to pay.
     */
    private int differencesPayAmount;
    private String payType;

    public String getDifferencesPriceContent() {
        return differencesPriceContent;
    }

    public int getDifferencesPayAmount() {
        return differencesPayAmount;
    }

    public String getPayType() {
        return payType;
    }
}
