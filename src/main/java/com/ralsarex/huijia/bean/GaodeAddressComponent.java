/*
 * Holds the adcode and towncode parts of a reverse geocoding address as strings, which keeps any
 * leading zeros.
 */
package com.ralsarex.huijia.bean;

/**
 * 高德逆地理编码的地址组成
 */
public class GaodeAddressComponent extends BaseBean {

    private String adcode;
    private String towncode;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getTowncode() {
        return towncode;
    }

    public void setTowncode(String towncode) {
        this.towncode = towncode;
    }
}
