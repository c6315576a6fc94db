/*
 * Holds one user's review of an order: three separate int scores (speed, staff, quality), an
 * overall score, the review text, a list of screenshot strings and the order id, plus an id of its
 * own. It is a plain BaseBean with getters and setters only; no score range is checked, so any int
 * is accepted.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

public class UserOrderCommentDTO extends BaseBean {
    /** id */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    //服务速度评分
    private int efficiency;

    //服务人员评分
    private int manner;

    //服务质量评分
    private int quality;

    //评分内容
    private String appraiseText;

    //评论截图
    private ArrayList<String> appraiseImages;

    //订单id
    private String orderId;

    // 综合打分
    private int globalAppraise;


    public int getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(int efficiency) {
        this.efficiency = efficiency;
    }

    public int getManner() {
        return manner;
    }

    public void setManner(int manner) {
        this.manner = manner;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getAppraiseText() {
        return appraiseText;
    }

    public void setAppraiseText(String appraiseText) {
        this.appraiseText = appraiseText;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes images changes
     * this bean's contents.
     */
    public ArrayList<String> getAppraiseImages() {
        return appraiseImages;
    }

    public void setAppraiseImages(ArrayList<String> appraiseImages) {
        this.appraiseImages = appraiseImages;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The overall score is its own field; nothing here derives it from efficiency, manner and
     * quality, so a caller must set it.
     */
    public int getGlobalAppraise() {
        return globalAppraise;
    }

    public void setGlobalAppraise(int globalAppraise) {
        this.globalAppraise = globalAppraise;
    }
}
