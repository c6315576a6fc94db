/*
 * Describes one product activity: a description, an icon, its id and a goToUrl, all strings with
 * plain accessors.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class ProductActivityVO extends BaseBean {
    /**
     * All four fields stay null until set.
     */
    private String  activityDesc;
    private String activityIcon;
    private String productActivityId;
    private String goToUrl;
    
    
    public String getActivityDesc() {
        return activityDesc;
    }
    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }
    public String getActivityIcon() {
        return activityIcon;
    }
    public void setActivityIcon(String activityIcon) {
        this.activityIcon = activityIcon;
    }
    public String getProductActivityId() {
        return productActivityId;
    }
    public void setProductActivityId(String productActivityId) {
        this.productActivityId = productActivityId;
    }

	/**
	 * The accessors use the GoToUrl casing, which gives the bean property goToUrl. The value is
	 * stored verbatim.
	 */
	public String getGoToUrl() {
		return goToUrl;
	}

	public void setGoToUrl(String goToUrl) {
		this.goToUrl = goToUrl;
	}
    
    
}
