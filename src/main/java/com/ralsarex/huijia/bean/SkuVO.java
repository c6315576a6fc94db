/*
 * Carries the id of one commodity specification as a string.
 */
package com.ralsarex.huijia.bean;

/**
 * 商品规格
 */
public class SkuVO extends BaseBean {

    private String skuId;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
