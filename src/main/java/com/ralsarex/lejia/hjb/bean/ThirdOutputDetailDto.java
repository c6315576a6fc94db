/*
 * Adds four strings to ThirdDetailDto: an estimated time and weekday, and a finish time and
 * weekday. All four have plain getters and setters and are stored as given, unparsed.
 */
package com.ralsarex.lejia.hjb.bean;

public class ThirdOutputDetailDto extends ThirdDetailDto {

    private static final long serialVersionUID = 1L;

    /**
     * Each time is paired with its own weekday string, and nothing here keeps the pair consistent.
     */
    private String estimateTime;
    private String estimateWeekDay;
    private String finishTime;
    private String finishWeekDay;

    public String getEstimateTime() {
        return estimateTime;
    }

    public String getEstimateWeekDay() {
        return estimateWeekDay;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getFinishWeekDay() {
        return finishWeekDay;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setEstimateWeekDay(String estimateWeekDay) {
        this.estimateWeekDay = estimateWeekDay;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setFinishWeekDay(String finishWeekDay) {
        this.finishWeekDay = finishWeekDay;
    }

}
