/*
 * Holds an owner's phone, blood type and emergency contact as three strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 车主资料
 */
public class OwnerData extends BaseBean {

    private String phone;
    /**
     * bloodType is free text, and no set of allowed values is enforced here.
     */
    private String bloodType;
    private String emergencyContact;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }
}
