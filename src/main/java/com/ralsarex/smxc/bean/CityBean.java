/*
 * A city id and name, exposed through getters only, with no setters.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 开通洗美服务的城市。
 */
public class CityBean extends BaseBean {
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
