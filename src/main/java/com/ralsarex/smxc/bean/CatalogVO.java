/*
 * Package item with an id, a name, a main flag, three prices and two picture urls, all read-only
 * through getters.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 商品套餐项，isMain 为主套餐，否则为附加服务；金额单位为分。
 */
public class CatalogVO extends BaseBean {
    private String catalogId;
    private String catalogName;
    private boolean main;
    /**
     * Prices are ints in fen, so 2990 means 29.90 yuan.
     */
    private int salePrice;
    private int originPrice;
    private int memberPrice;
    private String normalPic;
    private String selectedPic;

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    /**
     * The getter isMain reads the field named main.
     */
    public boolean isMain() {
        return main;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public int getMemberPrice() {
        return memberPrice;
    }

    public String getNormalPic() {
        return normalPic;
    }

    public String getSelectedPic() {
        return selectedPic;
    }
}
