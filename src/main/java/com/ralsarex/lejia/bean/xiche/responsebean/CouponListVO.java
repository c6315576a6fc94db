package com.ralsarex.lejia.bean.xiche.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 洗车券列表
 */
public class CouponListVO extends BaseBean {

}
