/*
 * Describes one payment way, like PayCodeVO but with an extra icon and without a tag or price
 * range. Its status has no setter, so the default selection can only come with the data.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 支付方式，status 1 为默认选中。
 */
public class PaywayVO extends BaseBean {
    private String payCode;
    private String payName;
    private String payIcon;
    private String yunIcon; // 云闪付图标
    private String description;
    private int status;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayIcon() {
        return payIcon;
    }

    public String getYunIcon() {
        return yunIcon;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }
}
