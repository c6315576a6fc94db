package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 车辆品牌
 */
public class CarBrandItemContent extends BaseBean {

}
