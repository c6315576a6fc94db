package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 翼支付参数
 */
public class BestpayWapOutputDTO extends BaseBean {
}
