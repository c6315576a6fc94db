package com.ralsarex.huijia.bean;

/**
 * 救援下单参数
 */
public class RescueOrderVO extends BaseBean {

    private String carId;
    private String locationWay;
    private double lat;
    private double lng;
    private String rescueWay;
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

    public String getRescueWay() {
        return rescueWay;
    }

    public void setRescueWay(String rescueWay) {
        this.rescueWay = rescueWay;
    }

    public String getRescueContactPhone() {
        return rescueContactPhone;
    }

    public void setRescueContactPhone(String rescueContactPhone) {
        this.rescueContactPhone = rescueContactPhone;
    }
}
