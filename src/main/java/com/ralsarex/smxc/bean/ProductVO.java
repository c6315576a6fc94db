/*
 * Holds one wash or beauty product. It carries a single price, a low and high range, member prices
 * and counts, all in fen, plus pictures, discount descriptions, catalog entries and recommended
 * products. Setters exist only for the id, name, category, picture list, sale price, range bounds,
 * count and catalog entries, so callers can build or adjust those fields while the rest is
 * read-only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;
import java.util.ArrayList;

/**
 * 洗美商品，金额单位为分。
 */
public class ProductVO extends BaseBean {
    private String productId;
    private String productName;
    private String unifyName;
    private String productSubtitle;
    private String productDesc;
    private String categoryId;
    private String categoryCode;
    /**
     * A single picture address, kept separately from the productPics list; neither is derived from
     * the other here.
     */
    private String productPic;
    private ArrayList<String> productPics;
    private String tag;
    private String src;
    private String servicePhone;
    /**
     * In fen, so 2990 means 29.90 yuan; this value and the low/high bounds are stored separately
     * and never checked against each other.
     */
    private int salePrice;
    private int originPrice;
    private int memberPrice;
    /**
     * The range bounds are in fen and have setters, unlike memberLowPrice and memberHighPrice,
     * which can only be read.
     */
    private int lowPrice;
    private int highPrice;
    private int memberLowPrice;
    private int memberHighPrice;
    private int saleCount;
    /**
     * Settable, so a caller can write a chosen quantity back into the product before using it
     * further.
     */
    private int count;
    /**
     * A flag that comes with the data; nothing in this class ties it to count.
     */
    private boolean countRequire;
    private boolean memberProduct;
    /**
     * An array, while the pictures, catalog entries and recommendations are lists; the getters
     * return the stored objects themselves.
     */
    private ProductActivityVO[] discountDescs;
    /**
     * Replaced as a whole through setCatalogInfos; the getter returns the same list, so changes
     * made to it are visible here.
     */
    private ArrayList<CatalogVO> catalogInfos;
    /**
     * Each entry decides its own target through gotoType, as RecommendProductVO describes.
     */
    private ArrayList<RecommendProductVO> recommendProducts;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUnifyName() {
        return unifyName;
    }

    public String getProductSubtitle() {
        return productSubtitle;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getProductPic() {
        return productPic;
    }

    public ArrayList<String> getProductPics() {
        return productPics;
    }

    public void setProductPics(ArrayList<String> productPics) {
        this.productPics = productPics;
    }

    public String getTag() {
        return tag;
    }

    public String getSrc() {
        return src;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public int getMemberPrice() {
        return memberPrice;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public int getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    public int getMemberLowPrice() {
        return memberLowPrice;
    }

    public int getMemberHighPrice() {
        return memberHighPrice;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCountRequire() {
        return countRequire;
    }

    public boolean isMemberProduct() {
        return memberProduct;
    }

    public ProductActivityVO[] getDiscountDescs() {
        return discountDescs;
    }

    public ArrayList<CatalogVO> getCatalogInfos() {
        return catalogInfos;
    }

    public void setCatalogInfos(ArrayList<CatalogVO> catalogInfos) {
        this.catalogInfos = catalogInfos;
    }

    public ArrayList<RecommendProductVO> getRecommendProducts() {
        return recommendProducts;
    }
}
