/*
 * Holds an order's contact name, telephone, mobile and address, all as strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 订单联系人
 */
public class ContactOrderVO extends BaseBean {

    private String contactName;
    /**
     * telephone and mobile are separate fields, and either can be set without the other.
     */
    private String telephone;
    private String mobile;
    private String address;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
