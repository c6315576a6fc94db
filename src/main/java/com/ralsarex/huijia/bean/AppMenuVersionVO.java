/*
 * Carries version strings for six menus, a URL set and the home screen, plus a long nowDate, as a
 * serializable bean whose toString gives JSON through BaseBean.
 */
package com.ralsarex.huijia.bean;

/**
 * 菜单的版本号
 */

public class AppMenuVersionVO extends BaseBean {

    /**
     * The six menu versions and urlVersion start as empty strings, so their getters return
     * non-null until a setter stores null.
     */
    private String menu1Version = "";

    private String menu2Version = "";

    private String menu3Version = "";

    private String menu4Version = "";

    private String menu5Version = "";

    private String menu6Version = "";

    private String urlVersion= "";

    /**
     * Unlike the other version fields, homeVersion has no initializer and stays null until set;
     * Gson leaves null fields out of toString output by default.
     */
    private String homeVersion;

    /**
     * Reads 0 until set; this class fixes no unit for it.
     */
    private long nowDate;


    public String getMenu1Version() {
        return menu1Version;
    }


    public void setMenu1Version(String menu1Version) {
        this.menu1Version = menu1Version;
    }


    public String getMenu2Version() {
        return menu2Version;
    }


    public void setMenu2Version(String menu2Version) {
        this.menu2Version = menu2Version;
    }


    public String getMenu3Version() {
        return menu3Version;
    }


    public void setMenu3Version(String menu3Version) {
        this.menu3Version = menu3Version;
    }


    public String getMenu4Version() {
        return menu4Version;
    }


    public void setMenu4Version(String menu4Version) {
        this.menu4Version = menu4Version;
    }


    public String getMenu5Version() {
        return menu5Version;
    }


    public void setMenu5Version(String menu5Version) {
        this.menu5Version = menu5Version;
    }


    public String getMenu6Version() {
        return menu6Version;
    }


    public void setMenu6Version(String menu6Version) {
        this.menu6Version = menu6Version;
    }


    public String getUrlVersion() {
        return urlVersion;
    }


    public void setUrlVersion(String urlVersion) {
        this.urlVersion = urlVersion;
    }


    public String getHomeVersion() {
        return homeVersion;
    }


    public void setHomeVersion(String homeVersion) {
        this.homeVersion = homeVersion;
    }


    public long getNowDate() {
        return nowDate;
    }


    public void setNowDate(long nowDate) {
        this.nowDate = nowDate;
    }
}
