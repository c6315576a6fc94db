/*
 * Plain holder for a car brand's id, name and image path, read and written through getters and
 * setters.
 */
package com.ralsarex.huijia.bean;

/**
 * 汽车品牌
 */
public class Brand extends BaseBean {

    private String brandId;
    private String brandName;
    private String imagePath;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
