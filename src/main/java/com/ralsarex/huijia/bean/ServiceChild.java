/*
 * Holds one service subcategory: its name, icon address and link, as three strings; ServiceRoot
 * keeps these in its child list.
 */
package com.ralsarex.huijia.bean;

/**
 * 服务子分类
 */
public class ServiceChild extends BaseBean {

    private String categoryName;
    private String categoryIconUrl;
    /**
     * gotoUrl is stored as given, and nothing here checks its form.
     */
    private String gotoUrl; // 跳转链接

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIconUrl() {
        return categoryIconUrl;
    }

    public void setCategoryIconUrl(String categoryIconUrl) {
        this.categoryIconUrl = categoryIconUrl;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }
}
