/*
 * Describes one service worker for display: icon, name, phone, id, a sort key, a score and an int
 * status code. getStatusName has no field behind it; it maps the status to display text each time
 * it is called, so it always matches the current status.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class UserSpecialVO extends BaseBean{

    /**service头像*/
    private String workerIcon;
    /** 排序*/
    private int orderBy;

    /** serviceID*/
    private String workerId;

    /** service名称*/
    private String workerName;

    /** service电话*/
    private String workerPhone;
    /**
     * 当前service状态
     *
     * 0：空闲
     * 1：服务中
     * 2：已下线
     * */
    private int status;

    /**
     * status对应name
     * */
    public String getStatusName(){
        // Status codes map as 0 to idle ("空闲"), 1 to in service ("服务中") and 2 to offline ("已下线").
        if(status == 0){
            return "空闲";
        }else if(status == 1){
            return "服务中";
        }else if(status == 2){
            return "已下线";
        }else {
            // Any other value, for example 3 or -1, falls back to the same idle text as 0, so an
            // unknown status is shown as idle rather than failing.
            return "空闲";
        }
    }

    /** 评分 */
    private double score;

    /**
     * The score is a double, so fractional averages such as 4.5 survive.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public String getWorkerIcon() {
        return workerIcon;
    }

    public void setWorkerIcon(String workerIcon) {
        this.workerIcon = workerIcon;
    }

    /**
     * The sort key is only stored; no ordering is done in this class.
     */
    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
