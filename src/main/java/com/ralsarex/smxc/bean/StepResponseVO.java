/*
 * Records one step of service progress with a step number, creation time and a picture address.
 * Only the number and time have setters, so the picture can only come with the data.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 服务进度的一步。
 */
public class StepResponseVO extends BaseBean {
    private int stepNo;
    private String createTime;
    private String pic;

    public int getStepNo() {
        return stepNo;
    }

    public void setStepNo(int stepNo) {
        this.stepNo = stepNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPic() {
        return pic;
    }
}
