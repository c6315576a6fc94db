package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 红包金额
 */
public class HongbaoAmountBean extends BaseBean {

}
