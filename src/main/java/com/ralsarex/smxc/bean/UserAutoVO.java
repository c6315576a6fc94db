/*
 * Describes one car of the user. It holds ids, tag, brand, color, image, model and sale names, a
 * default flag, a member flag and a street and address. Setters exist only for the tag, brand id,
 * brand, color and image path, so those are the fields a caller can change.
 * OrderPresenter.loadUserCar reads the default flag to choose which car to show.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 用户车辆。
 */
public class UserAutoVO extends BaseBean {
    /**
     * The autoId and carId fields are stored separately, and nothing here links one to the other.
     */
    private String autoId;
    private String carId;
    private String autoTag;
    private String brandId;
    private String brand;
    private String color;
    private String imagePath;
    private String modelName;
    private String saleName;
    /**
     * A String, not a boolean. OrderPresenter tests it with "1".equals, so a null value or any
     * other text counts as not default.
     */
    private String isDefault; // "1" 为默认车辆
    private boolean memberCar;
    private String street;
    private String address;

    public String getAutoId() {
        return autoId;
    }

    public String getCarId() {
        return carId;
    }

    public String getAutoTag() {
        return autoTag;
    }

    public void setAutoTag(String autoTag) {
        this.autoTag = autoTag;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public boolean isMemberCar() {
        return memberCar;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
