/*
 * Describes one fuel station: name, address, coordinates, distance, discount text, a price list
 * and four service flags. Values are only stored and returned.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 加油站详情
 */
public class OilStationDetailVO extends BaseBean {

    private String name;
    private String address;
    /**
     * lat and lng are doubles here, unlike the string coordinates in ShopIncludeCommodityListVO,
     * so code that reads both types has to convert one of them.
     */
    private double lat;
    private double lng;
    /**
     * distance is an int with no unit fixed by this class, and it reads 0 when not set.
     */
    private int distance;
    private String discountInfo;
    /**
     * oilPriceList uses the concrete ArrayList type and is null, not empty, when never set.
     */
    private ArrayList<OilPriceVO> oilPriceList;
    /**
     * All four do flags default to false, so a flag missing from the data reads as false.
     */
    private boolean doDiscount;
    private boolean doRecharge;
    private boolean doCard;
    private boolean doPoint;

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

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    public ArrayList<OilPriceVO> getOilPriceList() {
        return oilPriceList;
    }

    public void setOilPriceList(ArrayList<OilPriceVO> oilPriceList) {
        this.oilPriceList = oilPriceList;
    }

    public boolean isDoDiscount() {
        return doDiscount;
    }

    public void setDoDiscount(boolean doDiscount) {
        this.doDiscount = doDiscount;
    }

    public boolean isDoRecharge() {
        return doRecharge;
    }

    public void setDoRecharge(boolean doRecharge) {
        this.doRecharge = doRecharge;
    }

    public boolean isDoCard() {
        return doCard;
    }

    public void setDoCard(boolean doCard) {
        this.doCard = doCard;
    }

    public boolean isDoPoint() {
        return doPoint;
    }

    public void setDoPoint(boolean doPoint) {
        this.doPoint = doPoint;
    }
}
