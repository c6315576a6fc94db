/*
 * Two strings, day and dayTime, exposed through getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 可预约的一天。
 */
public class AppointTimeDay extends BaseBean {
    private String day;
    private String dayTime;

    public String getDay() {
        return day;
    }

    public String getDayTime() {
        return dayTime;
    }
}
