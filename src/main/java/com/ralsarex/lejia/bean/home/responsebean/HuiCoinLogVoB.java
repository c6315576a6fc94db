package com.ralsarex.lejia.bean.home.responsebean;

/**
 * 惠币记录：字段同佣金记录（日期、说明、金额）
 */
public class HuiCoinLogVoB extends CommissionLogVo {
}
