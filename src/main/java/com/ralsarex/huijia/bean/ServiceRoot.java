/*
 * Groups a top-level service category with its ad image and a list of ServiceChild subcategories.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 服务分类
 */
public class ServiceRoot extends BaseBean {

    private String categoryName;
    private String adImageUrl; // 顶部广告图
    /**
     * childCategory is null until set. The getter returns the stored list itself, so changes to it
     * show through this object.
     */
    private ArrayList<ServiceChild> childCategory;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public ArrayList<ServiceChild> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(ArrayList<ServiceChild> childCategory) {
        this.childCategory = childCategory;
    }
}
