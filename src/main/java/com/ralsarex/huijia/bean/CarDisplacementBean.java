/*
 * Displacement list whose items carry only the inherited id and name.
 */
package com.ralsarex.huijia.bean;

/**
 * 排量列表
 */
public class CarDisplacementBean extends DataListBean<CarDisplacementBean.DataBean> {

    public static class DataBean extends DataListBean.IdNameItem {
    }
}
