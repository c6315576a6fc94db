/*
 * Describes a count-based wash card: its id, its total, usable and remaining counts, its validity
 * window and its usage notes. Counts and dates are kept as strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 计次洗车卡信息
 */
public class WashcardCalcTimesInfoVO extends BaseBean {

    private String cardId;
    /**
     * Counts are strings, so any arithmetic needs parsing first. For example, "10" and "6" parse
     * to 10 and 6, and total minus remaining then gives 4.
     */
    private String times; // 总次数
    private String canUseNowNum; // 当前可用次数
    private String remainTimes; // 剩余次数
    private String effectTime;
    private String endTime;
    private String[] instructions; // 使用说明

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getCanUseNowNum() {
        return canUseNowNum;
    }

    public void setCanUseNowNum(String canUseNowNum) {
        this.canUseNowNum = canUseNowNum;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object; the array is null
     * until set.
     */
    public String[] getInstructions() {
        return instructions;
    }

    public void setInstructions(String[] instructions) {
        this.instructions = instructions;
    }
}
