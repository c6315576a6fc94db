/*
 * Car series list whose items carry only the inherited id and name.
 */
package com.ralsarex.huijia.bean;

/**
 * 车系列表
 */
public class CarSeriesBean extends DataListBean<CarSeriesBean.DataBean> {

    public static class DataBean extends DataListBean.IdNameItem {
    }
}
