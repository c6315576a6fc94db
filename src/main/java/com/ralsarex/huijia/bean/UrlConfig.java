/*
 * Describes one configurable entry that opens either a web address or an in-app page, chosen by
 * type. It also carries a title, subtitle and picture for display.
 */
package com.ralsarex.huijia.bean;

/**
 * 页面地址配置
 */
public class UrlConfig extends BaseBean {

    private String code;
    private String title;
    private String subTitle;
    private String url;
    private String pic;
    private int type; // 0 网页，1 原生页面
    private String clazz; // 原生页面路由

    /**
     * The constructor sets only code, url and picture. Title, subtitle and route stay null, and
     * type stays 0, so a newly built entry counts as a web page until setType changes it.
     */
    public UrlConfig(String code, String url, String pic) {
        this.code = code;
        this.url = url;
        this.pic = pic;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }
}
