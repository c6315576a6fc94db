/*
 * Describes one shop together with its commodity list, plus location, contact details, ratings and
 * tag codes as plain fields. It adds no logic beyond getters and setters on top of BaseBean, so
 * every distance, score or sale figure is stored exactly as provided.
 */
package com.ralsarex.lejia.bean.shop.responsebean;

import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.huijia.bean.CommodityListVO;

import java.util.ArrayList;

/**
 * 返回的商铺信息，里面加了商品列表信息
 */
public class ShopIncludeCommodityListVO extends BaseBean {
    
    private String address;
    private ArrayList<CommodityListVO> commodityList;
    /**
     * A primitive int, so an unset distance reads as 0 and cannot be told apart from a real zero.
     */
    private int distance;
    private String fixedTel;
    /**
     * lat and lng are held as Number rather than a fixed primitive, so they may be null and
     * callers choose the conversion, for example lat.doubleValue().
     */
    private Number lat;
    private Number lng;
    private String name;
    private String phone;
    /**
     * The sale amount and score are strings, so sorting or comparing them by value needs parsing
     * first.
     */
    private String saleAmount;
    private String score;
    private String shopId;
    /**
     * Each tag is a code string, and the list is stored by reference and is null when never set.
     */
    private ArrayList<String> tagCode;
    
    
    public String getAddress() {
        return address;
    }
    
    public ArrayList<CommodityListVO> getCommodityList() {
        return commodityList;
    }
    
    public int getDistance() {
        return distance;
    }
    
    public String getFixedTel() {
        return fixedTel;
    }
    
    public Number getLat() {
        return lat;
    }
    
    public Number getLng() {
        return lng;
    }
    
    public String getName() {
        return name;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getSaleAmount() {
        return saleAmount;
    }
    
    public String getScore() {
        return score;
    }
    
    public String getShopId() {
        return shopId;
    }
    
    public ArrayList<String> getTagCode() {
        return tagCode;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public void setCommodityList(ArrayList<CommodityListVO> commodityList) {
        this.commodityList = commodityList;
    }
    
    public void setDistance(int distance) {
        this.distance = distance;
    }
    
    public void setFixedTel(String fixedTel) {
        this.fixedTel = fixedTel;
    }
    
    public void setLat(Number lat) {
        this.lat = lat;
    }
    
    public void setLng(Number lng) {
        this.lng = lng;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }
    
    public void setScore(String score) {
        this.score = score;
    }
    
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
    
    public void setTagCode(ArrayList<String> tagCode) {
        this.tagCode = tagCode;
    }
}
