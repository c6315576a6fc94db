package com.ralsarex.lejia.bean.pay.requestbean;

/**
 * 银联支付参数：字段同账户支付参数
 */
public class ChinaUnionPayVO extends AccountsByAAInfoVO {
}
