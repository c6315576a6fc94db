/*
 * Holds what a share needs: title, subtitle, content, url and icon. All are Strings read through
 * getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 分享配置。
 */
public class WcwShareUrlConfig extends BaseBean {
    private String title;
    private String subTitle;
    private String content;
    private String url;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
