package com.ralsarex.huijia.bean.carcheck;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 车辆故障类型
 */
public class CarFaultTypeVO extends BaseBean {
}
