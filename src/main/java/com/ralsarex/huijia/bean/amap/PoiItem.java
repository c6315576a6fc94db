/*
 * Holds one place from an Amap search: its name, address, coordinates, phone, and province,
 * district and street codes, all as strings.
 */
package com.ralsarex.huijia.bean.amap;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 高德地点
 */
public class PoiItem extends BaseBean {

    private String name;
    private String address;
    /**
     * Longitude comes first. For example, split(",") on "116.40,39.90" gives longitude 116.40 at
     * index 0 and latitude 39.90 at index 1.
     */
    private String location; // 经纬度，格式 "经度,纬度"
    private String tel;
    /**
     * The three codes for different levels are stored separately, and none of them is derived from
     * another here.
     */
    private String adcode; // 区县编码
    private String pcode; // 省编码
    private String townCode; // 街道编码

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }
}
