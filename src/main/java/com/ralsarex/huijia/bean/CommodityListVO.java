/*
 * Holds one commodity list entry: identity, names, thumbnail, price and original price in fen,
 * sales count, distance in metres, common attributes and sku id, all through plain getters and
 * setters.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 商品列表项
 */
public class CommodityListVO extends BaseBean {

    private String commodityId;
    private String name; // 商品名
    private String nameAssist; // 副标题
    private String thumbnailImage; // 缩略图
    /**
     * Both prices are ints in fen, so 1999 means 19.99 yuan.
     */
    private int price; // 价格（分）
    private int saleAmount; // 销量
    /**
     * Whole metres in an int; no unit conversion is done here.
     */
    private int distance; // 距离（米）
    /**
     * The getter and setter use the concrete ArrayList type, so callers cannot pass any other List
     * kind.
     */
    private ArrayList<CommodityAttrVO> commonAttributes;
    private int originalPrice; // 原价（分）
    private String skuId;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameAssist() {
        return nameAssist;
    }

    public void setNameAssist(String nameAssist) {
        this.nameAssist = nameAssist;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public ArrayList<CommodityAttrVO> getCommonAttributes() {
        return commonAttributes;
    }

    public void setCommonAttributes(ArrayList<CommodityAttrVO> commonAttributes) {
        this.commonAttributes = commonAttributes;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
