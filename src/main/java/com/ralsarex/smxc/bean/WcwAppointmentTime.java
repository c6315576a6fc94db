/*
 * Holds a city's booking window, with the opening and closing hours, the service length, delay
 * values and a flag for same-day booking. Callers read it through getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 城市的可预约时间：startTime、endTime 为营业起止小时，serviceMin 为服务时长（分钟）。
 */
public class WcwAppointmentTime extends BaseBean {
    private int startTime;
    private int endTime;
    private int serviceMin;
    private int delayAmount;
    /**
     * A minute count as its name states, while delayAmount has no unit given in this class.
     */
    private int defaultDelayAmountMinute;
    private int isAppointmentToday; // 0 今天不可预约

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getServiceMin() {
        return serviceMin;
    }

    public int getDelayAmount() {
        return delayAmount;
    }

    public int getDefaultDelayAmountMinute() {
        return defaultDelayAmountMinute;
    }

    public int getIsAppointmentToday() {
        return isAppointmentToday;
    }
}
