package com.ralsarex.lejia.bean.pay.requestbean;

/**
 * 现金支付参数：字段同账户支付参数
 */
public class CashPayInfoVO extends AccountsByAAInfoVO {
}
