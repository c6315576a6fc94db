/*
 * Holds a list response whose entries are the nested DataBean, and each entry carries one model
 * year as a string.
 */
package com.ralsarex.huijia.bean;

/**
 * 年款列表
 */
public class YearBean extends DataListBean<YearBean.DataBean> {

    public static class DataBean extends BaseBean {

        private String year;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
