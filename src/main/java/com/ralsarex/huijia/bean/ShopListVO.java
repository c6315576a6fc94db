package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 门店列表项
 */
public class ShopListVO extends BaseBean {

    private String shopId;
    private String name;
    private String address;
    private String thumbnailImage; // 缩略图
    private double lat;
    private double lng;
    private int distance; // 距离（米）
    private double shopScore; // 门店评分
    private int saleAmount; // 人气
    private String fixedTel;
    private String phone;
    private ArrayList<String> mallTag; // 门店标签
    private boolean favorite; // 是否收藏

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getShopScore() {
        return shopScore;
    }

    public void setShopScore(double shopScore) {
        this.shopScore = shopScore;
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getFixedTel() {
        return fixedTel;
    }

    public void setFixedTel(String fixedTel) {
        this.fixedTel = fixedTel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ArrayList<String> getMallTag() {
        return mallTag;
    }

    public void setMallTag(ArrayList<String> mallTag) {
        this.mallTag = mallTag;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
