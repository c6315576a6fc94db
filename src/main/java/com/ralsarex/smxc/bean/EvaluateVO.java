/*
 * Carries one user's evaluation of an order for sending. It has setters only, so a caller fills it
 * field by field and passes it to EvaluatePresenter.submitEvaluate.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 提交的订单评价，label 为以 "&&" 连接的标签。
 */
public class EvaluateVO extends BaseBean {
    private String orderId;
    private int score;
    private String content;
    private String label;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
