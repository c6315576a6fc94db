/*
 * Holds one day's appointment slots: the day, its weekday label and a list of time slots. Each
 * slot has start and end hours and an availability flag.
 */
package com.ralsarex.huijia.bean;

import java.util.List;

/**
 * 某一天的可预约时段
 */
public class AppointmentTimeBean extends BaseBean {

    private String day;
    private String week;
    private List<TimeListBean> timeList;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeListBean> timeList) {
        this.timeList = timeList;
    }

    /**
     * 时段：起止小时，available 为 1 表示可预约
     */
    public static class TimeListBean extends BaseBean {

        /**
         * Start and end are plain ints, so comparing or sorting slots needs no parsing.
         */
        private int startTime;
        private int endTime;
        /**
         * Stored as a string, so compare it with the string 1 rather than with a number.
         */
        private String available;

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }
    }
}
