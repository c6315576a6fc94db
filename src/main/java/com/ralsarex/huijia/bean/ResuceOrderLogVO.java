/*
 * Holds one entry of a rescue order's handling log: status, contact phone and handling time.
 */
package com.ralsarex.huijia.bean;

/**
 * 救援处理记录
 */
public class ResuceOrderLogVO extends BaseBean {

    private String status;
    private String contactsPhone;
    /**
     * dealTime is stored as a string, with no parsing here.
     */
    private String dealTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }
}
