/*
 * Holds one commodity line within an order: ids, name, picture, quantity, prices, attached cards
 * and vouchers, and the shop name.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 订单中的商品
 */
public class OrderVO extends BaseBean {

    private String commodityId;
    private String commodityName;
    private String commodityPic;
    /**
     * quantity is an int count, and no line total is computed in this class.
     */
    private int quantity;
    private int unitPrice; // 单价（分）
    /**
     * originalPrice carries no unit note, unlike unitPrice, so its unit is whatever the filling
     * code uses.
     */
    private int originalPrice;
    /**
     * Cards use an ArrayList while vouchers use an array, and both stay null when absent. The
     * getters hand back the stored list and array themselves, so changes to them show through this
     * object.
     */
    private ArrayList<CardVO> cardVOs;
    private VouchersDTO[] vouchersDTOs;
    private String shopName;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public ArrayList<CardVO> getCardVOs() {
        return cardVOs;
    }

    public void setCardVOs(ArrayList<CardVO> cardVOs) {
        this.cardVOs = cardVOs;
    }

    public VouchersDTO[] getVouchersDTOs() {
        return vouchersDTOs;
    }

    public void setVouchersDTOs(VouchersDTO[] vouchersDTOs) {
        this.vouchersDTOs = vouchersDTOs;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
