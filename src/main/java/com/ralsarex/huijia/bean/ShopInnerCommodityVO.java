/*
 * Holds the store a commodity belongs to: its name, address, two contact numbers, map coordinates
 * and a score. Each value is read and written through a plain getter and setter, and nothing
 * checks it.
 */
package com.ralsarex.huijia.bean;

/**
 * 商品所属门店
 */
public class ShopInnerCommodityVO extends BaseBean {

    private String shopName;
    private String address;
    private String fixedTel;
    private String phone;
    /**
     * Coordinates and score are primitive doubles, so any value that was never set reads as 0.0.
     * That cannot be told apart from a real zero, such as a point at 0,0.
     */
    private double lat;
    private double lng;
    private double score;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
