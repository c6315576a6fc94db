/*
 * Describes a dedicated worker: icon, name, phone, a float score, a status code with its text,
 * address, service count, rank and a list of skills. It offers getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;
import java.util.ArrayList;

/**
 * 专属美车师详情，status 1、2 为两种工作状态。
 */
public class UserSpecialDetailVO extends BaseBean {
    private String workerIcon;
    private String workerName;
    private String workerPhone;
    private float score;
    /**
     * Only the int status and its text statusName come with the data; this class does not map one
     * to the other.
     */
    private int status;
    private String statusName;
    private String address;
    private int serviceTimes;
    private int rank;
    /**
     * Stays null when no list was filled, so callers must check it before looping over it.
     */
    private ArrayList<String> skills;

    public String getWorkerIcon() {
        return workerIcon;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public float getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getAddress() {
        return address;
    }

    public int getServiceTimes() {
        return serviceTimes;
    }

    public int getRank() {
        return rank;
    }

    public ArrayList<String> getSkills() {
        return skills;
    }
}
