/*
 * Describes one payment way with a code, name, icon, description, tag, a selection status and a
 * price range. Only status can be changed from outside, which lets a list of ways move the
 * selection between entries.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 支付方式，status 1 为选中；金额单位为分。
 */
public class PayCodeVO extends BaseBean {
    private String payCode;
    private String payName;
    private String payIcon;
    private String description;
    private String tag;
    private int status;
    /**
     * Both bounds are in fen, so 1990 here means 19.90 yuan.
     */
    private int lowPrice;
    private int highPrice;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayIcon() {
        return payIcon;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter; writing 1 marks this way as selected under the rule in the class comment.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public int getHighPrice() {
        return highPrice;
    }
}
