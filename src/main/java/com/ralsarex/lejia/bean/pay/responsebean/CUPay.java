package com.ralsarex.lejia.bean.pay.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 银联下单结果
 */
public class CUPay extends BaseBean {

}
