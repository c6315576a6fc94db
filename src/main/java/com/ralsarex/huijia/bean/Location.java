/*
 * Stores a chosen city or a device fix: city name, region codes, address text, coordinates and an
 * error code. Callers either build one directly with a constructor or turn an AMap location result
 * into one through convert, which also derives the city and province codes. Everything else is
 * plain get and set.
 */
package com.ralsarex.huijia.bean;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

/**
 * 定位/所选城市信息
 */
public class Location extends BaseBean {

    private static final long serialVersionUID = 1L;

    private String cityName; // 城市名称
    private String cityCode; // 城市编码，如 320100
    private String provinceCode; // 省编码
    private String areaCode; // 区县编码
    private String districtCode; // 街道编码
    private String address; // 详细地址
    private String street; // 街道
    private double latitude;
    private double longitude;
    /**
     * errorCode is filled only by convert, from the AMap result; instances built by the
     * constructors keep 0 unless setErrorCode is called.
     */
    private int errorCode;

    public Location() {
    }

    /**
     * Argument order is longitude then latitude, the reverse of the four-argument constructor, so
     * swapped arguments still compile but store swapped coordinates.
     */
    public Location(String cityName, double longitude, double latitude) {
        this.cityName = cityName;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public Location(String cityName, String cityCode, double latitude, double longitude) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 由高德定位结果生成，城市编码和省编码取自区县编码 adCode
     */
    public static Location convert(AMapLocation aMapLocation) {
        Location location = new Location(aMapLocation.getCity(), aMapLocation.getLongitude(),
                aMapLocation.getLatitude());
        String adCode = aMapLocation.getAdCode();
        // Codes are derived only from a non-empty six-character adCode; otherwise cityCode,
        // provinceCode and areaCode stay null. For an adCode of 123456, the city code becomes
        // 123400, the province code 120000 and the area code 123456.
        if (!TextUtils.isEmpty(adCode) && adCode.length() == 6) {
            location.setCityCode(adCode.substring(0, 4) + "00");
            location.setProvinceCode(adCode.substring(0, 2) + "0000");
            location.setAreaCode(adCode);
        }
        // districtCode is never filled here, so it stays null on converted locations.
        location.setAddress(aMapLocation.getAddress());
        location.setStreet(aMapLocation.getStreet());
        location.setErrorCode(aMapLocation.getErrorCode());
        return location;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
