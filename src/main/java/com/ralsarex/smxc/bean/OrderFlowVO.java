/*
 * Describes one node in an order's flow: a status code, its text and description, the time, a
 * worker name and phone, pictures and a position. Every field is read through a getter.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;
import java.util.ArrayList;

/**
 * 订单流程节点，status 为状态码（如 "20"、"30"、"60"），orderStatus 为状态文字。
 */
public class OrderFlowVO extends BaseBean {
    /**
     * Compared as text, so "20" and 20 are different values to any code that matches on it.
     */
    private String status;
    private String orderStatus;
    private String orderStatusDes;
    private String orderFlowTime;
    private String workName;
    private String phone;
    private ArrayList<String> pics;
    private double[] coordinates; // 经度、纬度

    public String getStatus() {
        return status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDes() {
        return orderStatusDes;
    }

    public String getOrderFlowTime() {
        return orderFlowTime;
    }

    public String getWorkName() {
        return workName;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    /**
     * Returns the stored array itself, so writing into the returned array changes this node's
     * coordinates too.
     */
    public double[] getCoordinates() {
        return coordinates;
    }
}
