package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 车辆轨迹点
 */
public class CarTraceVO extends BaseBean {

}
