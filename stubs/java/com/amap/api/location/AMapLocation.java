// Stand-in for AMap's location result (replaces the served location client, see
// AMapLocationClient): the device's fix with the address fields that AMapLocationClient fills in
// from a reverse geocode, and an error code, 0 when located.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "success";
    String city;
    String cityCode;
    String district;
    String adCode;
    String street;
    String address;

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
