/*
 * Holds a reverse geocoding response: a status infocode and a Regeocode. The Regeocode carries the
 * formatted address, the address component and a list of nearby points of interest.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.huijia.bean.amap.PoiItem;

import java.util.ArrayList;

/**
 * 高德逆地理编码结果
 */
public class GaodeGeocodeResult extends BaseBean {

    /**
     * Compare this as a string, by equality with 10000, rather than parsing it.
     */
    private String infocode; // 10000 为成功
    private Regeocode regeocode;

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public Regeocode getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(Regeocode regeocode) {
        this.regeocode = regeocode;
    }

    /**
     * 逆地理编码：格式化地址、地址组成和附近地点
     */
    public static class Regeocode extends BaseBean {

        /**
         * The underscore stays in the name, so the accessors are getFormatted_address and
         * setFormatted_address.
         */
        private String formatted_address;
        private GaodeAddressComponent addressComponent;
        /**
         * A list of PoiItem from the amap package, typed as a concrete ArrayList.
         */
        private ArrayList<PoiItem> pois;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public GaodeAddressComponent getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(GaodeAddressComponent addressComponent) {
            this.addressComponent = addressComponent;
        }

        public ArrayList<PoiItem> getPois() {
            return pois;
        }

        public void setPois(ArrayList<PoiItem> pois) {
            this.pois = pois;
        }
    }
}
