/*
 * Extends the store record with a distance and a list of tags for list rows.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 门店列表项：字段同门店，另有距离和门店标签
 */
public class ShopListVO extends ShopVO {

    private int distance; // 距离（米）
    /**
     * The getter returns this same list, not a copy, and the list is null until it is set.
     */
    private ArrayList<String> mallTag; // 门店标签

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public ArrayList<String> getMallTag() {
        return mallTag;
    }

    public void setMallTag(ArrayList<String> mallTag) {
        this.mallTag = mallTag;
    }
}
