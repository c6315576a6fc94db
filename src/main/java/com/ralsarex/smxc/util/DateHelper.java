/*
 * Turns the earliest bookable time into Chinese date text, with the month made 1-based and the
 * minute padded.
 */
package com.ralsarex.smxc.util;

import com.ralsarex.smxc.a.AppointmentTimes;
import com.ralsarex.smxc.bean.TimeItem;

/**
 * 预约时间的文字形式
 */
public class DateHelper {

    /**
     * 最早可预约的时间，形如"2018年5月3日 15:30"
     */
    public String getAppointTime() {
        // Only the minute is padded: startMonth 4, startHour 9 and startMinute 5 give "5月" and
        // "9:05".
        TimeItem time = new AppointmentTimes().getNextAvailableTime();
        // TimeItem 的月份从 0 开始
        return time.startYear + "年" + (time.startMonth + 1) + "月" + time.startDay + "日 "
                + time.startHour + ":" + (time.startMinute < 10 ? "0" : "") + time.startMinute;
    }
}
