/*
 * Describes a completed refund with a finish time, a flag, a title and a remark, all kept as
 * unparsed strings.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

public class RefundFinishedVO {
    
    private static final String TAG = "RefundFinishedVO";
    private String finishedTime;
    /**
     * The flag is free text here: no allowed values are defined or checked in this class, so
     * comparisons belong to the caller.
     */
    private String flag;
    private String remark;
    private String title;
    
    
    public String getFinishedTime() {
        return finishedTime;
    }
    
    public String getFlag() {
        return flag;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }
    
    public void setFlag(String flag) {
        this.flag = flag;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
}
