package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 银联支付参数
 */
public class UnionPayWapReqVO extends BaseBean {
}
