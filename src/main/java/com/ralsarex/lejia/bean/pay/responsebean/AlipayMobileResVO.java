package com.ralsarex.lejia.bean.pay.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 支付宝下单结果
 */
public class AlipayMobileResVO extends BaseBean {

}
