/*
 * Describes one recommended product with a name, icon, a low and high sale price and a target
 * given by gotoType, gotoClass and gotoUrl. It offers getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 推荐商品，gotoType 为 "native" 时打开 gotoClass，否则打开 gotoUrl。
 */
public class RecommendProductVO extends BaseBean {
    private String productName;
    private String productIcon;
    /**
     * No unit is stated for these two bounds in this class.
     */
    private int saleLowPrice;
    private int saleHighPrice;
    /**
     * Any value other than "native", null included, falls to gotoUrl under the class comment's
     * rule.
     */
    private String gotoType;
    private String gotoClass;
    private String gotoUrl;

    public String getProductName() {
        return productName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public int getSaleLowPrice() {
        return saleLowPrice;
    }

    public int getSaleHighPrice() {
        return saleHighPrice;
    }

    public String getGotoType() {
        return gotoType;
    }

    public String getGotoClass() {
        return gotoClass;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }
}
