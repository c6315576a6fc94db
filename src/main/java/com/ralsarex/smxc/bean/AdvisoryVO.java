/*
 * Holds a title, cdate and url behind getters only; there are no setters.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 会员资讯。
 */
public class AdvisoryVO extends BaseBean {
    private String title;
    private String cdate;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCdate() {
        return cdate;
    }

    public String getUrl() {
        return url;
    }
}
