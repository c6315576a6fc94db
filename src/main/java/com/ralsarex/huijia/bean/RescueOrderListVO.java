/*
 * Holds one rescue order with its id, status, fault type, car number, order time and a list of
 * handling log entries.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 救援订单
 */
public class RescueOrderListVO extends BaseBean {

    private String orderId;
    /**
     * status is a free string, and nothing here checks it against the latest entry in logVOs.
     */
    private String status;
    private String faultType;
    private String carNumber;
    private String orderTime;
    /**
     * logVOs is null until set, and its order is whatever the setter received; this class neither
     * sorts nor appends entries.
     */
    private ArrayList<ResuceOrderLogVO> logVOs;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public ArrayList<ResuceOrderLogVO> getLogVOs() {
        return logVOs;
    }

    public void setLogVOs(ArrayList<ResuceOrderLogVO> logVOs) {
        this.logVOs = logVOs;
    }
}
