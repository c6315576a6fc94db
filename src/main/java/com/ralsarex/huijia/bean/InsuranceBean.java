/*
 * Reuses the generic list wrapper with an item type that adds a logo string to the id-and-name
 * item.
 */
package com.ralsarex.huijia.bean;

/**
 * 保险公司列表
 */
public class InsuranceBean extends DataListBean<InsuranceBean.DataBean> {

    public static class DataBean extends DataListBean.IdNameItem {

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
