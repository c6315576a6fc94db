/*
 * Brand list result whose data items are id-and-name entries extended with a pinyin string and a
 * logo.
 */
package com.ralsarex.huijia.bean;

/**
 * 汽车品牌列表
 */
public class BrandListBean extends DataListBean<BrandListBean.DataBean> {

    public static class DataBean extends DataListBean.IdNameItem {

        private String py;
        private String logo;

        public String getPy() {
            return py;
        }

        public void setPy(String py) {
            this.py = py;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
