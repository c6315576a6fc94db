/*
 * Carries the chosen car's brand, series, displacement, year and sale name, with their ids, as one
 * event. Values are set once in the constructor and only read afterwards, since there are no
 * setters.
 */
package com.ralsarex.huijia.event;

/**
 * 选择车型完成：品牌、车系、排量、年款和销售名称
 */
public class ChooseBrandEvent {

    private String carName;
    private String carId;
    private String brandId;
    private String brandName;
    private String brandIcon;
    private String ccName;
    private String ccId;
    private String years;
    private String car_sale_name;
    private String car_sale_id;

    /**
     * All ten parameters are Strings, so swapped arguments such as brandId and brandName still
     * compile; follow the declared order. Nulls are accepted and stored as given.
     */
    public ChooseBrandEvent(String carName, String carId, String brandId, String brandName, String brandIcon, String ccName, String ccId, String years, String car_sale_name, String car_sale_id) {
        this.carName = carName;
        this.carId = carId;
        this.brandId = brandId;
        this.brandName = brandName;
        this.brandIcon = brandIcon;
        this.ccName = ccName;
        this.ccId = ccId;
        this.years = years;
        this.car_sale_name = car_sale_name;
        this.car_sale_id = car_sale_id;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarId() {
        return carId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getCcName() {
        return ccName;
    }

    public String getCcId() {
        return ccId;
    }

    public String getYears() {
        return years;
    }

    public String getCar_sale_name() {
        return car_sale_name;
    }

    public String getCar_sale_id() {
        return car_sale_id;
    }
}
