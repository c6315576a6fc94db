/*
 * Carries the details used to register a user: phone, password, login name and nickname.
 */
package com.ralsarex.huijia.bean;

/**
 * 注册用户信息
 */
public class UserInfo extends BaseBean {

    private String phone;
    private String password;
    /**
     * Login name and phone are separate fields, and nothing here copies one into the other, so
     * each must be set on its own.
     */
    private String loginName;
    private String alias; // 昵称

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
