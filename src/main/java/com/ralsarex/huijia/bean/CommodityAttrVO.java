/*
 * Holds one commodity attribute as a pair of feature id and feature name.
 */
package com.ralsarex.huijia.bean;

/**
 * 商品属性
 */
public class CommodityAttrVO extends BaseBean {

    private String featureId;
    private String featureName;

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }
}
