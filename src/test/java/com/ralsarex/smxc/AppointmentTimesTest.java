/*
 * Checks how AppointmentTimes turns a WcwAppointmentTime, parsed from compact JSON, into half-hour
 * slot labels. It also checks the next bookable time when same-day booking is off.
 */
package com.ralsarex.smxc;

import android.app.Application;

import com.google.gson.Gson;
import com.ralsarex.smxc.a.AppointmentTimes;
import com.ralsarex.smxc.bean.TimeItem;
import com.ralsarex.smxc.bean.WcwAppointmentTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * 预约时间的规则：营业时间内每半小时一个可选时间，今天不可约时从明天开门时间起。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentTimesTest {

    /**
     * Each test states only the config fields it cares about; Gson parses them into the bean,
     * which is wrapped directly.
     */
    private static AppointmentTimes times(String json) {
        return new AppointmentTimes(new Gson().fromJson(json, WcwAppointmentTime.class));
    }

    @Test
    public void slotsRunEveryHalfHourFromOpeningToClosing() {
        String[] slots = times("{startTime:8,endTime:21,serviceMin:40,isAppointmentToday:1}").getTimeSlots();
        // 8:00 to 21:00 inclusive is 13 hours with two slots each, plus the closing slot: 13 × 2 +
        // 1 = 27, so the last index is 26.
        assertEquals(27, slots.length);
        assertEquals("8:00", slots[0]);
        assertEquals("8:30", slots[1]);
        assertEquals("21:00", slots[26]);
        // 8:30 开门（写作 830）时从 8:30 起
        assertArrayEquals(new String[]{"8:30", "9:00", "9:30"},
                times("{startTime:830,endTime:930,isAppointmentToday:1}").getTimeSlots());
    }

    @Test
    public void configWithoutOpeningHoursKeepsDefaults() {
        // 起止相同的配置被忽略：默认 8 点到 21 点
        String[] slots = times("{startTime:0,endTime:0}").getTimeSlots();
        assertEquals("8:00", slots[0]);
        assertEquals("21:00", slots[slots.length - 1]);
    }

    @Test
    public void notBookableTodayStartsAtTomorrowsOpening() {
        TimeItem next = times("{startTime:930,endTime:18,isAppointmentToday:0}").getNextAvailableTime();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Day and month are compared with the device calendar moved one day ahead, so the check
        // also holds across a month end. The year is not compared.
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), next.startDay);
        assertEquals(tomorrow.get(Calendar.MONTH), next.startMonth);
        // startTime 930 is read as hour 9 and minute 30, the same hhmm form as 830 in the first
        // test.
        assertEquals(9, next.startHour);
        assertEquals(30, next.startMinute);
    }
}
