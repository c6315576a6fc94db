/*
 * Holds the result of an order appraisal: the rated worker's id, name and icon, four int scores,
 * free text and a list of image addresses. It offers getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;
import java.util.ArrayList;

/**
 * 订单评价结果，各项评分为 10 分制。
 */
public class OrderAppraiseQueryDTO extends BaseBean {
    private String workerId;
    private String workerName;
    private String workerIcon;
    /**
     * An unset score reads as 0, which is also the bottom of the 10-point scale, so 0 cannot tell
     * "not rated" from "rated lowest".
     */
    private int efficiency;
    private int quality;
    private int manner;
    private int globalAppraise;
    private String appraiseText;
    /**
     * Stays null when no list was filled, so callers that loop over it need a null check first.
     */
    private ArrayList<String> appraiseImageList;

    public String getWorkerId() {
        return workerId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerIcon() {
        return workerIcon;
    }

    public int getEfficiency() {
        return efficiency;
    }

    public int getQuality() {
        return quality;
    }

    public int getManner() {
        return manner;
    }

    public int getGlobalAppraise() {
        return globalAppraise;
    }

    public String getAppraiseText() {
        return appraiseText;
    }

    public ArrayList<String> getAppraiseImageList() {
        return appraiseImageList;
    }
}
