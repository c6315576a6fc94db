/*
 * Holds one user's car record as nineteen String fields covering ids, brand and model names,
 * color, image path, tag, road time, VIN and engine codes, and insurance details. The only
 * constructor takes every field in a fixed order. Each field also has its own getter and setter
 * that store and return values unchanged.
 */
package com.ralsarex.huijia.bean;

/**
 * 用户的车列表头车
 */
public class UserAutoCompleteVO extends BaseBean {
    /**
     * colorId and color are kept apart, so setting one leaves the other unchanged.
     */
    private String colorId;
    /**
     * ifHaveCard and isDefault are Strings rather than booleans, so any yes or no meaning lives in
     * their text, which this class does not check.
     */
    private String ifHaveCard;
    /**
     * insuranceCompanyId and insuranceCompany are likewise independent.
     */
    private String insuranceCompanyId;
    private String autoId;
    /**
     * standardCarId is separate from autoId, and each has its own accessor pair.
     */
    private String standardCarId;
    private String imagePath;
    private String autoTag;
    /**
     * brand and brandName are separate fields, and neither is filled from the other.
     */
    private String brand;
    private String brandId;
    private String isDefault;
    /**
     * roadTime and insuranceDeadTime are plain Strings with no date parsing or format check.
     */
    private String roadTime;
    /**
     * VIN and engine codes are stored as given, without length or character checks.
     */
    private String vinCode;
    private String engineCode;
    private String insuranceCompany;
    private String insuranceDeadTime;
    private String saleName;
    private String modelName;
    private String brandName;
    private String color;

    /**
     * All nineteen parameters are Strings, so passing two in the wrong order still compiles and
     * silently fills the wrong fields; follow the field order above, which this list matches
     * exactly. No no-argument constructor is declared, so every instance must come through this
     * call with all values supplied, null allowed.
     */
    public UserAutoCompleteVO(String colorId, String ifHaveCard, String insuranceCompanyId, String autoId, String standardCarId, String imagePath, String autoTag, String brand, String brandId, String isDefault, String roadTime, String vinCode, String engineCode, String insuranceCompany, String insuranceDeadTime, String saleName, String modelName, String brandName, String color) {
        this.colorId = colorId;
        this.ifHaveCard = ifHaveCard;
        this.insuranceCompanyId = insuranceCompanyId;
        this.autoId = autoId;
        this.standardCarId = standardCarId;
        this.imagePath = imagePath;
        this.autoTag = autoTag;
        this.brand = brand;
        this.brandId = brandId;
        this.isDefault = isDefault;
        this.roadTime = roadTime;
        this.vinCode = vinCode;
        this.engineCode = engineCode;
        this.insuranceCompany = insuranceCompany;
        this.insuranceDeadTime = insuranceDeadTime;
        this.saleName = saleName;
        this.modelName = modelName;
        this.brandName = brandName;
        this.color = color;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getIfHaveCard() {
        return ifHaveCard;
    }

    public void setIfHaveCard(String ifHaveCard) {
        this.ifHaveCard = ifHaveCard;
    }

    public String getInsuranceCompanyId() {
        return insuranceCompanyId;
    }

    public void setInsuranceCompanyId(String insuranceCompanyId) {
        this.insuranceCompanyId = insuranceCompanyId;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getStandardCarId() {
        return standardCarId;
    }

    public void setStandardCarId(String standardCarId) {
        this.standardCarId = standardCarId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAutoTag() {
        return autoTag;
    }

    public void setAutoTag(String autoTag) {
        this.autoTag = autoTag;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Returns the raw String, so a caller wanting a yes or no answer has to interpret it.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getRoadTime() {
        return roadTime;
    }

    public void setRoadTime(String roadTime) {
        this.roadTime = roadTime;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getEngineCode() {
        return engineCode;
    }

    public void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getInsuranceDeadTime() {
        return insuranceDeadTime;
    }

    public void setInsuranceDeadTime(String insuranceDeadTime) {
        this.insuranceDeadTime = insuranceDeadTime;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
