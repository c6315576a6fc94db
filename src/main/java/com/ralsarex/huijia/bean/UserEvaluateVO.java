/*
 * Holds one user review for display: avatar, nickname, date text and review body. All are strings
 * with no checks, so any of them may be null.
 */
package com.ralsarex.huijia.bean;

/**
 * 用户评价
 */
public class UserEvaluateVO extends BaseBean {

    private String headIcon;
    private String nickName;
    /**
     * The date stays as text and nothing here parses it, so ordering reviews by date needs parsing
     * first.
     */
    private String evaluateDate;
    private String evaluate;

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }
}
