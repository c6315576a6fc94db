/*
 * Holds the response of an Amap place search: a status code and the list of places found.
 */
package com.ralsarex.huijia.bean.amap;

import com.ralsarex.huijia.bean.BaseBean;
import java.util.ArrayList;

/**
 * 高德地点搜索结果
 */
public class PoiResult extends BaseBean {

    /**
     * The code is a string, so compare it with equals. The place list may be null when it was
     * never set.
     */
    private String infocode; // 10000 为成功
    private ArrayList<PoiItem> pois;

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public void setPois(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }
}
