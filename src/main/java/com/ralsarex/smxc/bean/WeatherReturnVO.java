/*
 * Carries weather details for one request: air quality text and warning, wash type with its
 * display text, a picture URL, level and type ids as strings, and the temperature. Every field is
 * a String set and read unchanged, with no parsing or checks.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class WeatherReturnVO extends BaseBean {
    private String airStr;
    private String airWarnning;
    private String washCarType;
    private String weatherPicUrl;
    private String levelIdStr;
    private String typeIdStr;
    private String washCarTypeStr;
    /**
     * The temperature is a String, so any numeric use needs parsing first; washCarType and
     * washCarTypeStr are separate fields, and setting one leaves the other unchanged.
     */
    private String temp;

    public String getAirStr() {
        return airStr;
    }

    public void setAirStr(String airStr) {
        this.airStr = airStr;
    }

    public String getAirWarnning() {
        return airWarnning;
    }

    public void setAirWarnning(String airWarnning) {
        this.airWarnning = airWarnning;
    }

    public String getWashCarType() {
        return washCarType;
    }

    public void setWashCarType(String washCarType) {
        this.washCarType = washCarType;
    }

    public String getWeatherPicUrl() {
        return weatherPicUrl;
    }

    public void setWeatherPicUrl(String weatherPicUrl) {
        this.weatherPicUrl = weatherPicUrl;
    }

    public String getTypeIdStr() {
        return typeIdStr;
    }

    public void setTypeIdStr(String typeIdStr) {
        this.typeIdStr = typeIdStr;
    }

    public String getLevelIdStr() {
        return levelIdStr;
    }

    public void setLevelIdStr(String levelIdStr) {
        this.levelIdStr = levelIdStr;
    }

    public String getWashCarTypeStr() {
        return washCarTypeStr;
    }

    public void setWashCarTypeStr(String washCarTypeStr) {
        this.washCarTypeStr = washCarTypeStr;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}
