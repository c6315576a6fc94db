/*
 * Describes one product that a wash card maps to: its id, name, sale price, count and picture
 * addresses. Callers can only read it, and productPics stays null unless the field was filled.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;
import java.util.ArrayList;

/**
 * 洗车卡对应的商品。
 */
public class GotoProductVO extends BaseBean {
    private String productId;
    private String productName;
    private int salePrice;
    private int count;
    private ArrayList<String> productPics;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<String> getProductPics() {
        return productPics;
    }
}
