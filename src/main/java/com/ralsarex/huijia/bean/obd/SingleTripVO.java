package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 单次行程
 */
public class SingleTripVO extends BaseBean {
}
