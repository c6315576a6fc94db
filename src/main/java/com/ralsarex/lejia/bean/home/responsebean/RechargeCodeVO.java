package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 充值码
 */
public class RechargeCodeVO extends BaseBean {

}
