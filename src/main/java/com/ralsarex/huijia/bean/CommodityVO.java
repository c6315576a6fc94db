/*
 * Holds commodity details: text fields, picture strings, price, rating figures and a favourite
 * flag. The owning shop is kept both as an embedded object and as an id, alongside a catalog id
 * and an array of skus.
 */
package com.ralsarex.huijia.bean;

/**
 * 商品详情
 */
public class CommodityVO extends BaseBean {

    private String commodityId;
    private String name;
    private String nameAssist;
    private String descript;
    /**
     * Stored as an array; the getter returns the stored array itself, so a caller's edits change
     * this object.
     */
    private String[] pictures;
    /**
     * An int with no unit noted here; CommodityListVO documents its own price as fen.
     */
    private int price;
    /**
     * A double, so fractional scores are kept.
     */
    private double score;
    /**
     * Two separate counts; a good rate is totalGoodNum / totalEvaluateNum and needs a check for
     * zero evaluations.
     */
    private int totalGoodNum;
    private int totalEvaluateNum;
    private boolean favorite;
    /**
     * shop and shopId are set independently, and nothing here keeps them in agreement.
     */
    private ShopInnerCommodityVO shop;
    private String catalogId;
    private String shopId;
    private SkuVO[] skuList; // 规格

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

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String[] getPictures() {
        return pictures;
    }

    public void setPictures(String[] pictures) {
        this.pictures = pictures;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getTotalGoodNum() {
        return totalGoodNum;
    }

    public void setTotalGoodNum(int totalGoodNum) {
        this.totalGoodNum = totalGoodNum;
    }

    public int getTotalEvaluateNum() {
        return totalEvaluateNum;
    }

    public void setTotalEvaluateNum(int totalEvaluateNum) {
        this.totalEvaluateNum = totalEvaluateNum;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public ShopInnerCommodityVO getShop() {
        return shop;
    }

    public void setShop(ShopInnerCommodityVO shop) {
        this.shop = shop;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public SkuVO[] getSkuList() {
        return skuList;
    }

    public void setSkuList(SkuVO[] skuList) {
        this.skuList = skuList;
    }
}
