/*
 * Holds a housekeeper's profile as plain fields with getters and setters and no other logic; each
 * field stays null until its setter runs.
 */
package com.ralsarex.huijia.bean;

/**
 * 管家
 */
public class HouseKeeperBean extends BaseBean {

    private String nickname;
    private String phone;
    /**
     * headurl is kept as a plain string; nothing here checks or loads it.
     */
    private String headurl;
    /**
     * personalResume and workResume are separate free-text strings, stored without trimming or
     * length checks.
     */
    private String personalResume;
    private String workResume;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getPersonalResume() {
        return personalResume;
    }

    public void setPersonalResume(String personalResume) {
        this.personalResume = personalResume;
    }

    public String getWorkResume() {
        return workResume;
    }

    public void setWorkResume(String workResume) {
        this.workResume = workResume;
    }
}
