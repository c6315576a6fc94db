/*
 * Holds one rescue card: name, car tag, start and end times, rule link and a jmjy flag.
 */
package com.ralsarex.huijia.bean;

/**
 * 救援卡
 */
public class RescueCardVO extends BaseBean {

    private String name;
    private String carTag;
    /**
     * startTime and endTime are strings, so no ordering or validity check between them happens
     * here.
     */
    private String startTime;
    private String endTime;
    private String ruleHref;
    /**
     * jmjy is false unless set, and this class does nothing with it beyond storing it.
     */
    private boolean jmjy;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarTag() {
        return carTag;
    }

    public void setCarTag(String carTag) {
        this.carTag = carTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRuleHref() {
        return ruleHref;
    }

    public void setRuleHref(String ruleHref) {
        this.ruleHref = ruleHref;
    }

    public boolean isJmjy() {
        return jmjy;
    }

    public void setJmjy(boolean jmjy) {
        this.jmjy = jmjy;
    }
}
