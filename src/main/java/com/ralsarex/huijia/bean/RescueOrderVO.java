/*
 * Collects the parameters of a rescue request: car id, how the location was obtained, coordinates,
 * rescue way and contact phone.
 */
package com.ralsarex.huijia.bean;

/**
 * 救援下单参数
 */
public class RescueOrderVO extends BaseBean {

    private String carId;
    private String locationWay;
    /**
     * lat and lng are strings, so numeric coordinates have to be formatted before they are set; no
     * check happens here.
     */
    private String lat;
    private String lng;
    /**
     * rescueWay is an int and reads 0 when never set.
     */
    private int rescueWay;
    private String rescueContactPhone;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getLocationWay() {
        return locationWay;
    }

    public void setLocationWay(String locationWay) {
        this.locationWay = locationWay;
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

    public int getRescueWay() {
        return rescueWay;
    }

    public void setRescueWay(int rescueWay) {
        this.rescueWay = rescueWay;
    }

    public String getRescueContactPhone() {
        return rescueContactPhone;
    }

    public void setRescueContactPhone(String rescueContactPhone) {
        this.rescueContactPhone = rescueContactPhone;
    }
}
