/*
 * Holds the logged-in user's id, phone number and password as plain strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 登录用户
 */
public class User extends BaseBean {

    /**
     * When instances are serialized, this fixed version id keeps stored copies readable as long as
     * later field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String userId; // 用户ID
    private String phone; // 手机号
    private String password; // 登录密码，登录成功后由本地写入

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
}
