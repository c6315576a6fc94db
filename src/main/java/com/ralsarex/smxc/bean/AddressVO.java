/*
 * Plain address bean holding an id, a type, region codes from province down to town, the street,
 * the full address text, coordinates and a default flag, with a getter and setter for each field.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 地址：家庭、公司或普通服务地址，addressType 1 公司、2 家庭、0 其他。
 */
public class AddressVO extends BaseBean {
    private String addressId;
    /**
     * Left unset, this is 0, which the class comment counts as other.
     */
    private int addressType;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String townCode;
    private String street;
    private String address;
    /**
     * Longitude and latitude are 0.0 when never set, and these accessors can't tell that apart
     * from a real zero.
     */
    private double longitude;
    private double latitude;
    /**
     * An int flag that is 0 when unset; no accessor here checks its value.
     */
    private int isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
