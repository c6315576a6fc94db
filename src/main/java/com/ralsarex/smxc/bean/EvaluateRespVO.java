/*
 * Holds one order evaluation as read back for display, together with the rated worker's icon, name
 * and total count. Its fields are exposed through getters only, so callers read it and never
 * change it.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 订单评价，label 为以 "&&" 连接的标签。
 */
public class EvaluateRespVO extends BaseBean {
    /**
     * A float, so it can carry a fractional score, unlike the int score that EvaluateVO submits.
     */
    private float score;
    private String content;
    private String label;
    private String workerIcon;
    private String workerName;
    private int workerTotalNum;

    public float getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public String getWorkerIcon() {
        return workerIcon;
    }

    public String getWorkerName() {
        return workerName;
    }

    public int getWorkerTotalNum() {
        return workerTotalNum;
    }
}
