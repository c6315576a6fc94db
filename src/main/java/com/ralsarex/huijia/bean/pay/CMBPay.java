package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 招行支付参数
 */
public class CMBPay extends BaseBean {
}
