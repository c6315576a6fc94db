package com.ralsarex.lejia.bean.pay.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 红包支付结果
 */
public class HBPay extends BaseBean {

}
