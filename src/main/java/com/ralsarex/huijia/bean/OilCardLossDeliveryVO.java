/*
 * Holds the name, mobile, address and check code for reissuing a lost oil card, as four strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 油卡挂失补寄信息
 */
public class OilCardLossDeliveryVO extends BaseBean {

    private String name;
    private String mobile;
    private String address;
    /**
     * checkCode is stored as given, with no format or length check here.
     */
    private String checkCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
