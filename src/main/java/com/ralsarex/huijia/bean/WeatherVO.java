/*
 * Holds a weather summary for display: current, minimum and maximum temperature, air quality, a
 * description and a car-wash index, all as strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 天气
 */
public class WeatherVO extends BaseBean {

    private String temperature;
    /**
     * Temperatures are strings, so any unit or sign text is kept as received, and comparing them
     * needs parsing first.
     */
    private String minTemprature;
    private String maxTemprature;
    private String quality; // 空气质量
    private String desc;
    private String carWashIndex; // 洗车指数

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getMinTemprature() {
        return minTemprature;
    }

    public void setMinTemprature(String minTemprature) {
        this.minTemprature = minTemprature;
    }

    public String getMaxTemprature() {
        return maxTemprature;
    }

    public void setMaxTemprature(String maxTemprature) {
        this.maxTemprature = maxTemprature;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCarWashIndex() {
        return carWashIndex;
    }

    public void setCarWashIndex(String carWashIndex) {
        this.carWashIndex = carWashIndex;
    }
}
