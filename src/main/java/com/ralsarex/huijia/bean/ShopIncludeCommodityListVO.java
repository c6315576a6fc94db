/*
 * Describes a shop with its location and contact fields, plus the list of commodities it offers.
 * Values are only stored.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 门店信息，附带门店内的商品列表
 */
public class ShopIncludeCommodityListVO extends BaseBean {

    private String shopId;
    private String name;
    private String address;
    /**
     * lat and lng are strings, unlike the doubles in OilStationDetailVO, so they have to be parsed
     * before any numeric use.
     */
    private String lat;
    private String lng;
    /**
     * distance is an int with no unit stated, and it reads 0 when absent.
     */
    private int distance;
    /**
     * fixedTel and phone are separate strings, and either can be null on its own.
     */
    private String fixedTel;
    private String phone;
    /**
     * commodityList is null until set. The getter returns the stored list itself, so changes to it
     * show through this object.
     */
    private ArrayList<CommodityListVO> commodityList;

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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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

    public ArrayList<CommodityListVO> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(ArrayList<CommodityListVO> commodityList) {
        this.commodityList = commodityList;
    }
}
