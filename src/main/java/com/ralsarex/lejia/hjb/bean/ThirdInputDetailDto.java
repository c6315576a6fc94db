/*
 * Adds four string values to ThirdDetailDto: two that show when a calculation appears and two that
 * mark when it starts, each a time with its weekday. Every value is stored as received text, with
 * a plain getter and setter.
 */
package com.ralsarex.lejia.hjb.bean;

public class ThirdInputDetailDto extends ThirdDetailDto {

    private static final long serialVersionUID = 1L;

    /**
     * Times and weekdays are kept as separate strings, and nothing here parses them or checks that
     * a pair agrees.
     */
    private String showCalculationTime;
    private String showCalculationWeekDay;
    private String startCalculationTime;
    private String startCalculationWeekDay;

    public String getShowCalculationTime() {
        return showCalculationTime;
    }

    public String getShowCalculationWeekDay() {
        return showCalculationWeekDay;
    }

    public String getStartCalculationTime() {
        return startCalculationTime;
    }

    public String getStartCalculationWeekDay() {
        return startCalculationWeekDay;
    }

    public void setShowCalculationTime(String showCalculationTime) {
        this.showCalculationTime = showCalculationTime;
    }

    public void setShowCalculationWeekDay(String showCalculationWeekDay) {
        this.showCalculationWeekDay = showCalculationWeekDay;
    }

    public void setStartCalculationTime(String startCalculationTime) {
        this.startCalculationTime = startCalculationTime;
    }

    public void setStartCalculationWeekDay(String startCalculationWeekDay) {
        this.startCalculationWeekDay = startCalculationWeekDay;
    }

}
