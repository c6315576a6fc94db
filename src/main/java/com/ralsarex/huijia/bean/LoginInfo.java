/*
 * Collects the fields of a login request. The constructor fills only username and password. The
 * other fields stay null until their setters run, so other login modes need their fields set
 * separately.
 */
package com.ralsarex.huijia.bean;

/**
 * 登录请求参数
 */
public class LoginInfo extends BaseBean {

    private String username; // 登录名
    private String password; // 密码
    private String loginModeType; // 登录方式：1 密码，2 短信验证码
    /**
     * lt is stored as an opaque string; nothing here builds or checks it.
     */
    private String lt; // 登录凭证
    private String cellphone; // 手机号
    private String phoneVeriCode; // 短信验证码
    private String authcode; // 图形验证码

    public LoginInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginModeType() {
        return loginModeType;
    }

    public void setLoginModeType(String loginModeType) {
        this.loginModeType = loginModeType;
    }

    public String getLt() {
        return lt;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPhoneVeriCode() {
        return phoneVeriCode;
    }

    public void setPhoneVeriCode(String phoneVeriCode) {
        this.phoneVeriCode = phoneVeriCode;
    }

    /**
     * authcode can be set, but this class has no getter for it.
     */
    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }
}
